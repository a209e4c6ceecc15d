/*
 * Keeps final references to the order items screen's views: the item list, the order number and
 * total texts, and two extended floating buttons for printing. The caller supplies every view
 * through the constructor, and nothing here looks views up or checks them for null.
 */
package com.cyvelin.cashier.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding for the layout named after this class; built by the screen's inflater.
 */
public final class FragmentOrderItemsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ExtendedFloatingActionButton btnPrint;
    /**
     * There are two separate print buttons, each with its own field, so the screen can wire and
     * show them independently.
     */
    public final ExtendedFloatingActionButton btnPrintToNetwork;
    public final RecyclerView rvItems;
    public final TextView tvNumber;
    public final TextView tvTotal;

    /**
     * Arguments map one to one onto the fields in declaration order, with no checks.
     */
    public FragmentOrderItemsBinding(CoordinatorLayout rootView, ExtendedFloatingActionButton btnPrint, ExtendedFloatingActionButton btnPrintToNetwork, RecyclerView rvItems, TextView tvNumber, TextView tvTotal) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.btnPrintToNetwork = btnPrintToNetwork;
        this.rvItems = rvItems;
        this.tvNumber = tvNumber;
        this.tvTotal = tvTotal;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
