/*
 * Inflates fragment_tables into a FragmentTablesBinding holding the add button and the tables
 * RecyclerView, throwing as soon as either is missing. One shared instance is exposed through
 * INSTANCE.
 */
package com.cyvelin.cashier.ui.tables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;

import com.cyvelin.cashier.databinding.FragmentTablesBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class TablesFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final TablesFragmentInflater INSTANCE = new TablesFragmentInflater();

    public TablesFragmentInflater() {
        super(3, FragmentTablesBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentTablesBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflated with attach false and added by hand only when asked, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_tables, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // Id of the first required view that is missing
        int missingId = R.id.btn_add_tables;
        // The button is checked first, then the list, with missingId moved ahead before each
        // lookup. For example, if btn_add_tables is found but rv_tables is not, the exception
        // names rv_tables.
        MaterialButton btnAddTables = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_add_tables);

        if (btnAddTables != null) {
            missingId = R.id.rv_tables;

            RecyclerView rvTables = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tables);
            if (rvTables != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                return new FragmentTablesBinding((ConstraintLayout) view, btnAddTables, rvTables);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);

        // The message carries the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
