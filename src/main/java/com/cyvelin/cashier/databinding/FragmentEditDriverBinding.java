/*
 * Holds typed references to the driver editor's views under a ScrollView root. The constructor
 * only stores what it is given, so the caller must have found each view first.
 */
package com.cyvelin.cashier.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/fragment_edit_driver.xml}: the driver name field and the add/update
 * button.
 */
public final class FragmentEditDriverBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnAdd;

    /**
     * etName holds the typed name, and inputName is the TextInputLayout that wraps it.
     */
    public final TextInputEditText etName;

    public final TextInputLayout inputName;

    public FragmentEditDriverBinding(ScrollView rootView, MaterialButton btnAdd,
            TextInputEditText etName, TextInputLayout inputName) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etName = etName;
        this.inputName = inputName;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
