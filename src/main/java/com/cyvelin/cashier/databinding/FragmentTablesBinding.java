/*
 * Keeps the tables screen's list and its add button in final fields, set once by the constructor
 * with no lookup or null checking of its own.
 */
package com.cyvelin.cashier.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout named after this class; built by the screen's inflater.
 */
public final class FragmentTablesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnAddTables;
    public final RecyclerView rvTables;

    /**
     * Arguments follow field order: root, then button, then list.
     */
    public FragmentTablesBinding(ConstraintLayout rootView, MaterialButton btnAddTables, RecyclerView rvTables) {
        this.rootView = rootView;
        this.btnAddTables = btnAddTables;
        this.rvTables = rvTables;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
