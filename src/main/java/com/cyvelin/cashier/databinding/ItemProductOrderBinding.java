package com.cyvelin.cashier.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_product_order.xml}, a cart row: delete icon, count, name and price. Built by its adapter's view holder after it
 * has found every view.
 */
public final class ItemProductOrderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivDelete;

    public final TextView tvCount;

    public final TextView tvName;

    public final TextView tvPrice;

    public ItemProductOrderBinding(ConstraintLayout root, ImageView ivDelete, TextView tvCount, TextView tvName, TextView tvPrice) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
