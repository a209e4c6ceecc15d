/*
 * Holds typed references to the cart screen's five views under a ConstraintLayout root. inflate
 * creates the layout unattached, adds it to parent on request and hands it to bind. bind finds
 * each view by id in a fixed order inside nested checks. The first missing view ends the chain
 * with a NullPointerException naming its resource.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for layout/fragment_cart.xml: the cart list, its total and the three action
 * buttons (checkout and print, save, send to kitchen).
 */
public final class FragmentCartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FloatingActionButton fabCheckout;
    public final FloatingActionButton fabSave;
    public final FloatingActionButton fabSendToKitchen;
    public final RecyclerView rvItems;
    /**
     * Only the view for the total is held here; nothing in this binding writes to it.
     */
    public final TextView tvPrice;

    public FragmentCartBinding(ConstraintLayout rootView, FloatingActionButton fabCheckout, FloatingActionButton fabSave,
            FloatingActionButton fabSendToKitchen, RecyclerView rvItems, TextView tvPrice) {
        this.rootView = rootView;
        this.fabCheckout = fabCheckout;
        this.fabSave = fabSave;
        this.fabSendToKitchen = fabSendToKitchen;
        this.rvItems = rvItems;
        this.tvPrice = tvPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the layout's own root and not
        // the parent that inflating with attach set to true would return.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        // parent has to be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view that is already inflated; root must be a ConstraintLayout, or the
     * final cast throws ClassCastException.
     */
    public static FragmentCartBinding bind(View root) {
        // id is updated before every lookup, so when a check fails it still holds the id that was
        // not found.
        int id = R.id.fab_checkout;
        FloatingActionButton fabCheckout = ViewBindings.findChildViewById(root, id);
        if (fabCheckout != null) {
            id = R.id.fab_save;
            FloatingActionButton fabSave = ViewBindings.findChildViewById(root, id);
            if (fabSave != null) {
                id = R.id.fab_send_to_kitchen;
                FloatingActionButton fabSendToKitchen = ViewBindings.findChildViewById(root, id);
                if (fabSendToKitchen != null) {
                    id = R.id.rv_items;
                    RecyclerView rvItems = ViewBindings.findChildViewById(root, id);
                    if (rvItems != null) {
                        id = R.id.tv_price;
                        TextView tvPrice = ViewBindings.findChildViewById(root, id);
                        if (tvPrice != null) {
                            // Reached only when all five views exist.
                            return new FragmentCartBinding((ConstraintLayout) root, fabCheckout, fabSave, fabSendToKitchen, rvItems, tvPrice);
                        }
                    }
                }
            }
        }
        // Example: fab_checkout and fab_save are found but fab_send_to_kitchen is not, so the
        // third check fails with id set to R.id.fab_send_to_kitchen, and that resource name goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
