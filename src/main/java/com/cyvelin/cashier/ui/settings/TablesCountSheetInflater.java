/*
 * Inflates sheet_tables_count and returns its binding once btn_edit, et_count and input_count have
 * all been found, checked in that order. Otherwise it throws NullPointerException naming the first
 * view that was missing.
 */
package com.cyvelin.cashier.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyvelin.cashier.databinding.SheetTablesCountBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

/**
 * Builds a SheetTablesCountBinding from the sheet_tables_count layout through the shared INSTANCE.
 */
public final class TablesCountSheetInflater extends FunctionReferenceImpl implements Function3 {
    public static final TablesCountSheetInflater INSTANCE = new TablesCountSheetInflater();

    public TablesCountSheetInflater() {
        // Names SheetTablesCountBinding.inflate(LayoutInflater, ViewGroup, boolean) as the
        // function this reference stands for, with arity 3.
        super(3, SheetTablesCountBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetTablesCountBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        boolean attachToParent = (Boolean) attachArg;
        // attachToRoot false keeps attaching under this method's control; container must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.sheet_tables_count, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        // id tracks the lookup in progress. For example, if et_count is missing, id equals
        // R.id.et_count at the throw.
        int id = R.id.btn_edit;
        MaterialButton btnEdit = ViewBindings.findChildViewById(view, R.id.btn_edit);
        if (btnEdit != null) {
            id = R.id.et_count;
            TextInputEditText etCount = ViewBindings.findChildViewById(view, R.id.et_count);
            if (etCount != null) {
                id = R.id.input_count;
                TextInputLayout inputCount = ViewBindings.findChildViewById(view, R.id.input_count);
                if (inputCount != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return new SheetTablesCountBinding((LinearLayout) view, btnEdit, etCount, inputCount);
                }
            }
        }
        // The message carries the full package:type/entry resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
