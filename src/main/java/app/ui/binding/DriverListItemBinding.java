package app.ui.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_driver.xml}, a driver row: name and today's order total. Built by its adapter's view holder after it
 * has found every view.
 */
public final class DriverListItemBinding implements ViewBinding {
    public final MaterialCardView root;

    public final TextView tvName;

    public final TextView tvPrice;

    public DriverListItemBinding(MaterialCardView root, TextView tvName, TextView tvPrice) {
        this.root = root;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
