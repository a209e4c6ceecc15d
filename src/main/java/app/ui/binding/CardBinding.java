package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for {@code layout/item_product_image.xml}: a product card with its photo, name and
 * price. The card layout is also the root.
 */
public final class CardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ShapeableImageView image;

    public final ConstraintLayout cardLayout;

    public final TextView nameText;

    public final TextView priceText;

    public CardBinding(ConstraintLayout rootView, ShapeableImageView image, ConstraintLayout cardLayout,
            TextView nameText, TextView priceText) {
        this.rootView = rootView;
        this.image = image;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
