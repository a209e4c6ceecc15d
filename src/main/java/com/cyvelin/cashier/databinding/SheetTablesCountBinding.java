/*
 * Stores the four views given to the constructor as final fields and returns the LinearLayout root
 * from getRoot; it looks nothing up itself.
 */
package com.cyvelin.cashier.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/sheet_tables_count.xml}: the tables count field and its save button. Built
 * by TablesCountSheetInflater.
 */
public final class SheetTablesCountBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnEdit;

    public final TextInputEditText etCount;

    public final TextInputLayout inputCount;

    /**
     * Arguments come in the order root, save button, count edit text, count layout; each has a
     * distinct type, so swapping any two fails to compile.
     */
    public SheetTablesCountBinding(LinearLayout rootView, MaterialButton btnEdit,
            TextInputEditText etCount, TextInputLayout inputCount) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.etCount = etCount;
        this.inputCount = inputCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
