/*
 * Product tile inflated from a layout with an image view and name and price text views. The
 * constructor looks up each required child by id and builds a CardBinding from them, and throws if
 * any child is absent. bindProduct loads the photo URI, sets both texts and attaches click and
 * long-click handlers of kind 1.
 */
package ui.product;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Product;
import com.google.android.material.imageview.ShapeableImageView;

import app.adapter.ProductSelectForwarder;

import app.ui.binding.CardBinding;

public final class ProductImageCardView extends ConstraintLayout implements ProductView {

    public CardBinding binding;

    public ProductImageCardView(Context context) {
        super(context, null, 0);
        // Inflating with this view as root attaches the layout to it and returns the root, which
        // is then searched and cast to ConstraintLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_product_image, this);
        // missingId is moved forward before each lookup, so when a lookup returns null the error
        // names the first view that was not found.
        int missingId = R.id.iv;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (nameView != null) {
                missingId = R.id.tv_price;
                TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                if (priceView != null) {
                    binding = new CardBinding(layout, imageView, layout, nameView, priceView);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if the image and name views exist but the price view does not, the message
        // carries the tv_price resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindProduct(Product product, ProductSelectForwarder forwarder) {
        CardBinding current = binding;
        // Image and texts are set only while binding is non-null, but the listeners below are
        // attached in either case.
        if (current != null) {
            ShapeableImageView image = (ShapeableImageView) current.image;
            String photo = product.getPhoto();
            Uri uri;
            // A null photo passes a null URI, which clears the image instead of leaving the
            // previous product's picture in a reused card.
            if (photo == null) {
                uri = null;
            } else {
                uri = Uri.parse(photo);
            }
            image.setImageURI(uri);
            current.nameText.setText(product.getName());
            current.priceText.setText(product.formattedPrice());
        }

        setOnClickListener(new ProductClickHandler(forwarder, product, 1));
        setOnLongClickListener(new ProductLongClickHandler(forwarder, 1, product));
    }
}
