/*
 * Holds typed references to the manager editor's views under a ScrollView root. It only stores the
 * views the caller passes to its constructor and does no lookup of its own.
 */
package com.cyvelin.cashier.databinding;

import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/fragment_edit_manager.xml}: name and PIN fields, the roles grid and
 * the add/update button.
 */
public final class FragmentEditManagerBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnAdd;

    public final TextInputEditText etName;

    /**
     * Fields come in pairs: etName and etPassword hold the text, and inputName and inputPassword
     * are the TextInputLayouts around them.
     */
    public final TextInputEditText etPassword;

    /**
     * Only the roles grid itself is held; any role views inside it have to be reached through the
     * grid.
     */
    public final GridLayout gridRoles;

    public final TextInputLayout inputName;

    public final TextInputLayout inputPassword;

    /**
     * A separate LinearLayout reference, not the root; getRoot returns the ScrollView.
     */
    public final LinearLayout llParent;

    public FragmentEditManagerBinding(ScrollView rootView, MaterialButton btnAdd,
            TextInputEditText etName, TextInputEditText etPassword, GridLayout gridRoles,
            TextInputLayout inputName, TextInputLayout inputPassword, LinearLayout llParent) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etName = etName;
        this.etPassword = etPassword;
        this.gridRoles = gridRoles;
        this.inputName = inputName;
        this.inputPassword = inputPassword;
        this.llParent = llParent;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
