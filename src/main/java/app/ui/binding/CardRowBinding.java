/*
 * Holds direct references to the views of a card row that comes in two shapes: a ConstraintLayout
 * root with a ShapeableImageView, or a MaterialCardView root whose shapeImage slot holds a
 * TextView. Each constructor fixes variant, and getRoot uses it to cast the shared root field back
 * to the matching type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardRowBinding implements ViewBinding {
  // Set by the constructor used; selects the type of the root view.
  public final int variant;

  public final ViewGroup rootView;

  public final View shapeImage;

  public final ImageView image;

  public final TextView label;

  public CardRowBinding(ConstraintLayout rootView, ShapeableImageView shapeImage,
      ImageView image, TextView label) {
    variant = 1;
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.image = image;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    // Variant 0 comes only from the MaterialCardView constructor; any other value, including the 1
    // set by the other constructor, takes the ConstraintLayout cast.
    switch (variant) {
      case 0:
        return (MaterialCardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public CardRowBinding(MaterialCardView rootView, ImageView image, TextView label,
      TextView shapeImage) {
    variant = 0;
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.shapeImage = shapeImage;
  }

}
