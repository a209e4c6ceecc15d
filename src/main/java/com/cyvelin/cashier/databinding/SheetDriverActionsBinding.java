package com.cyvelin.cashier.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/sheet_driver_actions.xml}: the edit and delete rows of the driver
 * actions sheet. Built by the sheet's own inflater after it has found both rows.
 */
public final class SheetDriverActionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView btnDelete;

    public final TextView btnEdit;

    public SheetDriverActionsBinding(LinearLayout rootView, TextView btnDelete, TextView btnEdit) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
