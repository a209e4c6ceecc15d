/*
 * Holds typed references to the drivers screen's views and builds them in one static inflate.
 * inflate creates the layout unattached and adds it to parent if asked. It then looks up the
 * optional details pane without a check, and after that the two required views in order. The first
 * required view that is missing causes a NullPointerException naming its id.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding for {@code layout/fragment_drivers.xml}: the drivers list and its add button. The
 * details pane exists only in the two-pane layout (840 dp and wider), so detailsView may be null.
 */
public final class DriversBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView detailsView;

    public final ExtendedFloatingActionButton addButton;

    public final RecyclerView driversList;

    public DriversBinding(ConstraintLayout rootView, FragmentContainerView detailsView,
            ExtendedFloatingActionButton addButton, RecyclerView driversList) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.addButton = addButton;
        this.driversList = driversList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DriversBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and added by hand, so root is the layout's own root
        // and not the parent, which is what the cast to ConstraintLayout below needs.
        View root = inflater.inflate(R.layout.fragment_drivers, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Looked up without a check and without updating id, so a missing details pane never
        // causes the exception and never appears in its message.
        FragmentContainerView detailsView = ViewBindings.findChildViewById(root, R.id.details_view);
        // id is set before each required lookup, so the error below names the view that was
        // actually missing.
        int id = R.id.fab_add_driver;
        ExtendedFloatingActionButton addButton = ViewBindings.findChildViewById(root, id);
        if (addButton != null) {
            id = R.id.rv_drivers;
            RecyclerView driversList = ViewBindings.findChildViewById(root, id);
            if (driversList != null) {
                // Reached only when both fab_add_driver and rv_drivers were found; detailsView can
                // still be null at this point.
                return new DriversBinding((ConstraintLayout) root, detailsView, addButton, driversList);
            }
        }
        // Example: the button is found but rv_drivers is not, so id is R.id.rv_drivers and the
        // message names rv_drivers.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
