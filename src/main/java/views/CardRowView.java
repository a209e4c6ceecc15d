package views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.CardRowBinding;

import com.cyvelin.cashier.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Highlighted square card (the premium entry of the services menu): a round icon over a label on
 * an animated background. binding.getRoot() is the clickable content.
 */
public final class CardRowView extends MaterialCardView {
    public static final int DEFAULT_FLAGS = 0;

    public CardRowBinding binding;

    public CardRowView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.view_card_row, this, false);
        addView(root);
        int id = R.id.shape_image;
        ShapeableImageView shapeImage = ViewBindings.findChildViewById(root, id);
        if (shapeImage != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(root, id);
                if (label != null) {
                    this.binding = new CardRowBinding((ConstraintLayout) root, shapeImage, image, label);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
}
