/*
 * Holds final references to the registration form's views: the phone field and its wrapper layout,
 * the register button, a progress indicator and the contact text. The caller hands in every view,
 * and getRoot returns the root field.
 */
package com.cyvelin.cashier.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_register; the root is also the parent of the form.
 */
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * This field is named root rather than rootView, and it backs getRoot.
     */
    public final ConstraintLayout root;
    public final MaterialButton btnRegister;
    public final TextInputEditText etPhone;
    public final TextInputLayout inputPhone;
    /**
     * A second ConstraintLayout field alongside root. The constructor does not compare the two, so
     * they may hold the same view or different ones.
     */
    public final ConstraintLayout parent;
    public final ProgressBar progressCircular;
    public final TextView tvContactUs;

    public FragmentRegisterBinding(ConstraintLayout root, MaterialButton btnRegister, TextInputEditText etPhone,
            TextInputLayout inputPhone, ConstraintLayout parent, ProgressBar progressCircular, TextView tvContactUs) {
        this.root = root;
        this.btnRegister = btnRegister;
        this.etPhone = etPhone;
        this.inputPhone = inputPhone;
        this.parent = parent;
        this.progressCircular = progressCircular;
        this.tvContactUs = tvContactUs;
    }

    /**
     * Declared to return View rather than ConstraintLayout, so callers that need layout-specific
     * methods must use the root field directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
