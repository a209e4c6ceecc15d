/*
 * Inflates the expenses screen, checks that both of its required views exist, and returns a
 * binding that holds them. inflate builds the tree without attaching it and adds it to the parent
 * only if asked. It then looks up the add button and the list in turn. The id variable always
 * holds the lookup in progress, so a failure can name that view.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for {@code layout/fragment_expenses.xml}: the paged expenses list and the add button.
 */
public final class FragmentExpensesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final FloatingActionButton fabAdd;

    public final RecyclerView rvOrder;

    public FragmentExpensesBinding(CoordinatorLayout rootView, FloatingActionButton fabAdd,
            RecyclerView rvOrder) {
        this.rootView = rootView;
        this.fabAdd = fabAdd;
        this.rvOrder = rvOrder;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentExpensesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself rather than the
        // parent, while the parent still supplies layout params. Attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.fragment_expenses, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        int id = R.id.fab_add;
        FloatingActionButton fabAdd = ViewBindings.findChildViewById(root, id);
        if (fabAdd != null) {
            id = R.id.rv_order;
            RecyclerView rvOrder = ViewBindings.findChildViewById(root, id);
            if (rvOrder != null) {
                // The cast holds only if the layout's root element is a CoordinatorLayout.
                return new FragmentExpensesBinding((CoordinatorLayout) root, fabAdd, rvOrder);
            }
        }
        // id still holds the id whose lookup returned null. For example, if the button was found
        // but the list was not, the message names rv_order.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
