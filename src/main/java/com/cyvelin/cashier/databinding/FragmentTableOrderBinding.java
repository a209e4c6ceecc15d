/*
 * Holds final references to the table order screen's views: a category list, a product list and a
 * container for a nested fragment. The caller finds the views and passes them in, and no lookups
 * or null checks happen here.
 */
package com.cyvelin.cashier.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the layout named after this class; built by the screen's inflater.
 */
public final class FragmentTableOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A FragmentContainerView, so it hosts a fragment rather than plain child views.
     */
    public final FragmentContainerView detailsView;
    public final RecyclerView rvCategories;
    public final RecyclerView rvProducts;

    /**
     * The two RecyclerView arguments share a type, so categories must stay before products or the
     * lists are bound the wrong way round.
     */
    public FragmentTableOrderBinding(ConstraintLayout rootView, FragmentContainerView detailsView, RecyclerView rvCategories, RecyclerView rvProducts) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.rvCategories = rvCategories;
        this.rvProducts = rvProducts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
