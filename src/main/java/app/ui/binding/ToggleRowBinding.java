/*
 * Holds the views of a row that exists in two shapes: a LinearLayout root with a text status and
 * title, or a ConstraintLayout root whose same slots hold images. Each constructor fixes variant,
 * and getRoot uses it to cast the shared root field back.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleRowBinding implements ViewBinding {
  // Set by the constructor used; selects the type of the root view.
  public final int variant;

  public final ViewGroup rootView;

  public final ImageView rowPaxImage;

  public final View rowPaxStatus;

  public final ViewGroup rowRoadsContainer;

  public final View rowTitle;

  public ToggleRowBinding(LinearLayout rootView, LinearLayout rowRoadsContainer,
      ImageView rowPaxImage, TextView rowPaxStatus, View rowRoadImage, TextView rowTitle) {
    variant = 1;
    this.rootView = rootView;
    this.rowRoadsContainer = rowRoadsContainer;
    this.rowPaxImage = rowPaxImage;
    this.rowPaxStatus = rowPaxStatus;
    this.rowTitle = rowTitle;
  }

  @Override
  public final View getRoot() {
    // Only the ConstraintLayout constructor sets 0; the LinearLayout constructor sets 1, which
    // falls to the default branch.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Here rowPaxStatus and rowTitle receive ImageViews, which their View-typed fields allow.
   */
  public ToggleRowBinding(ConstraintLayout rootView, ImageView rowPaxImage,
      ImageView rowPaxStatus, ImageView rowRoadImage, ImageView rowTitle,
      ConstraintLayout rowRoadsContainer) {
    variant = 0;
    this.rootView = rootView;
    this.rowPaxImage = rowPaxImage;
    this.rowPaxStatus = rowPaxStatus;
    this.rowTitle = rowTitle;
    this.rowRoadsContainer = rowRoadsContainer;
  }

}
