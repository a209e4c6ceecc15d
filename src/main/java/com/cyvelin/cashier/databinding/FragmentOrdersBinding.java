/*
 * Inflates the orders screen and binds its list and optional details pane. The details container
 * is fetched without a null check, so the same class serves layouts that have it and layouts that
 * lack it. Only the list must be present; if it is absent, inflate throws.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.R;

/**
 * View binding for layout/fragment_orders.xml: the paged orders list and, on wide screens, the
 * details pane (null otherwise).
 */
public final class FragmentOrdersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This field may be null, so callers must check it before use.
     */
    public final FragmentContainerView detailsView;
    public final RecyclerView rvOrder;

    public FragmentOrdersBinding(ConstraintLayout rootView, FragmentContainerView detailsView, RecyclerView rvOrder) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.rvOrder = rvOrder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the fragment_orders root comes back. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no check here: a missing details_view leaves the field null instead of failing.
        FragmentContainerView detailsView = ViewBindings.findChildViewById(root, R.id.details_view);
        RecyclerView rvOrder = ViewBindings.findChildViewById(root, R.id.rv_order);
        // rv_order is the one required view, and if it is absent the exception names its resource
        // id.
        if (rvOrder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rv_order)));
        }
        // The cast assumes the layout root is a ConstraintLayout.
        return new FragmentOrdersBinding((ConstraintLayout) root, detailsView, rvOrder);
    }
}
