package com.cyvelin.cashier.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_order_type.xml}, an order type card (dine in, takeaway, delivery): icon and name. Built by its adapter's view holder after it
 * has found every view.
 */
public final class ItemOrderTypeBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageView img;

    public final TextView tv;

    public ItemOrderTypeBinding(MaterialCardView rootView, ImageView img, TextView tv) {
        this.rootView = rootView;
        this.img = img;
        this.tv = tv;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
