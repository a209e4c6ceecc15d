/*
 * Holds typed references to the category editor's views under a ScrollView root. It has no inflate
 * or bind, so the caller finds the views and passes them in already typed.
 */
package com.cyvelin.cashier.databinding;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/fragment_edit_category.xml}: the category name field, the colour grid and
 * the save button. Built by the category editor's own inflater.
 */
public final class FragmentEditCategoryBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnAdd;

    /**
     * Two references for one field: etName is the TextInputEditText that holds the text, and
     * inputName is the TextInputLayout around it.
     */
    public final TextInputEditText etName;

    public final TextInputLayout inputName;

    /**
     * List for the colour grid; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView rvColors;

    public FragmentEditCategoryBinding(ScrollView rootView, MaterialButton btnAdd,
            TextInputEditText etName, TextInputLayout inputName, RecyclerView rvColors) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etName = etName;
        this.inputName = inputName;
        this.rvColors = rvColors;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
