/*
 * Holds an item view and its checked indicator, with the root's concrete type chosen by the
 * variant the caller passes; the class only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GenericItemBinding implements ViewBinding {
  // Selects the type of the root view.
  public final int variant;

  public final View rootView;

  public final View checkedIndicator;

  @Override
  public final View getRoot() {
    // Variant 0 casts the root to ConstraintLayout and any other value casts it to TextView, so
    // the variant passed in must match the actual root.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (TextView) rootView;
    }
  }

  public GenericItemBinding(View rootView, ImageView checkedIndicator, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.checkedIndicator = checkedIndicator;
  }

}
