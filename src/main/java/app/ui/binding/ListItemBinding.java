/*
 * Holds an item's image, content container and name label under a root whose type depends on the
 * variant the caller supplies; getRoot casts the shared ViewGroup field back to that type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListItemBinding implements ViewBinding {
  // Selects the type of the root view.
  public final int variant;

  public final ViewGroup rootView;

  public final View image;

  public final View layoutContent;

  public final TextView name;

  @Override
  public final View getRoot() {
    // 0 means ConstraintLayout, 1 means MaterialCardView, and any other value means LinearLayout;
    // a variant that does not match the stored root makes the cast throw.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (MaterialCardView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public ListItemBinding(ViewGroup rootView, ImageView image, LinearLayout layoutContent,
      TextView name, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.layoutContent = layoutContent;
    this.name = name;
  }

}
