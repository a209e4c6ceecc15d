/*
 * Keeps the customer sheet's views in final fields: the name, phone and location inputs, the
 * drivers and phone wrapper layouts, a type list and a print button. The caller finds every view
 * and passes it in, and nothing is looked up or checked here.
 */
package com.cyvelin.cashier.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the layout named after this class; built by the screen's inflater.
 */
public final class SheetCustomerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnPrint;
    public final TextInputEditText etLocation;
    public final TextInputEditText etName;
    public final TextInputEditText etPhone;
    /**
     * Only the drivers and phone inputs have TextInputLayout fields, so hint or error changes made
     * through the binding are limited to those two.
     */
    public final TextInputLayout inputDrivers;
    public final TextInputLayout inputPhone;
    public final RecyclerView rvTypes;

    /**
     * Eight arguments in field order. Three of them are TextInputEditText, so etLocation, etName
     * and etPhone must not be swapped.
     */
    public SheetCustomerBinding(LinearLayout rootView, MaterialButton btnPrint, TextInputEditText etLocation, TextInputEditText etName, TextInputEditText etPhone, TextInputLayout inputDrivers, TextInputLayout inputPhone, RecyclerView rvTypes) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.etLocation = etLocation;
        this.etName = etName;
        this.etPhone = etPhone;
        this.inputDrivers = inputDrivers;
        this.inputPhone = inputPhone;
        this.rvTypes = rvTypes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
