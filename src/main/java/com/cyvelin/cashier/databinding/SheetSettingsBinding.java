/*
 * Stores the eight views passed to the constructor as final fields, unchanged, and exposes the
 * ScrollView as the root; it performs no lookup or null check, so the code that builds it decides
 * which views it holds.
 */
package com.cyvelin.cashier.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/sheet_settings.xml}: the receipt logo with its remove button, the shop
 * name, location and phone fields and the save button. Built by SettingsSheetInflater.
 */
public final class SheetSettingsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnEdit;

    public final MaterialButton btnRemoveImage;

    public final TextInputEditText etLocation;

    public final TextInputEditText etName;

    public final TextInputEditText etPhone;

    /**
     * inputPhone is the only TextInputLayout bound here; the name and location fields are
     * reachable only through their edit texts.
     */
    public final TextInputLayout inputPhone;

    public final ShapeableImageView ivProfile;

    /**
     * The seven children follow the root in the field order shown, and several share a type, so
     * views passed in positionally must match that order or they land in the wrong field without
     * any error.
     */
    public SheetSettingsBinding(ScrollView rootView, MaterialButton btnEdit,
            MaterialButton btnRemoveImage, TextInputEditText etLocation, TextInputEditText etName,
            TextInputEditText etPhone, TextInputLayout inputPhone, ShapeableImageView ivProfile) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnRemoveImage = btnRemoveImage;
        this.etLocation = etLocation;
        this.etName = etName;
        this.etPhone = etPhone;
        this.inputPhone = inputPhone;
        this.ivProfile = ivProfile;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
