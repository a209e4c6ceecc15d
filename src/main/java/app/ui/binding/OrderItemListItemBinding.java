package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_order_item.xml}, an item row of a saved order: delete icon, count, name and price. Built by its adapter's view holder after it
 * has found every view.
 */
public final class OrderItemListItemBinding implements ViewBinding {
    public final MaterialCardView root;

    public final ImageView ivDelete;

    public final TextView tvCount;

    public final TextView tvName;

    public final TextView tvPrice;

    public OrderItemListItemBinding(MaterialCardView root, ImageView ivDelete, TextView tvCount, TextView tvName, TextView tvPrice) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
