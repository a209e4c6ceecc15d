/*
 * Keeps the expense sheet's views in final fields, so the sheet can read the amount and
 * description, show errors on their wrapper layouts and use the chip group. All views come in
 * through the constructor, which does no checking.
 */
package com.cyvelin.cashier.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/sheet_expense.xml}: amount and description fields, the suggestion
 * chips group and the add button of the add/edit expense sheet.
 */
public final class SheetExpenseBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnAdd;

    public final TextInputEditText etAmount;

    public final TextInputEditText etDesc;

    /**
     * A ChipGroup, so chips sit as its children and the group can report which one is checked.
     */
    public final ChipGroup gl;

    public final TextInputLayout inputAmount;

    public final TextInputLayout inputDesc;

    /**
     * Arguments follow field order: etAmount comes before etDesc, and inputAmount before
     * inputDesc.
     */
    public SheetExpenseBinding(LinearLayout rootView, MaterialButton btnAdd,
            TextInputEditText etAmount, TextInputEditText etDesc, ChipGroup gl,
            TextInputLayout inputAmount, TextInputLayout inputDesc) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etAmount = etAmount;
        this.etDesc = etDesc;
        this.gl = gl;
        this.inputAmount = inputAmount;
        this.inputDesc = inputDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
