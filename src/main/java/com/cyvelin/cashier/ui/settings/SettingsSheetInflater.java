/*
 * Inflates the sheet_settings layout into a SheetSettingsBinding and fails fast when an expected
 * child view is missing. The constructor records, as a Kotlin function reference, which static
 * inflate method this object stands for. invoke does the work: it inflates, attaches if asked,
 * then looks up each child by id in a fixed order. The id variable always holds the id being
 * looked up, so the exception at the end names the first view that was not found.
 */
package com.cyvelin.cashier.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyvelin.cashier.databinding.SheetSettingsBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SettingsSheetInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * invoke keeps no state in fields, so one instance serves every call.
     */
    public static final SettingsSheetInflater INSTANCE = new SettingsSheetInflater();

    public SettingsSheetInflater() {
        // Arity 3, the name and the JVM signature describe
        // SheetSettingsBinding.inflate(LayoutInflater, ViewGroup, boolean), the method this
        // reference reports itself as.
        super(3, SheetSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetSettingsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        // Unboxing throws NullPointerException if the flag passed in is null.
        boolean attachToParent = (Boolean) attachArg;
        // Inflating with attachToRoot false still lets the container supply layout params, while
        // attaching is done separately below and only when asked.
        View view = inflater.inflate(R.layout.sheet_settings, container, false);
        if (attachToParent) {
            // container must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            container.addView(view);
        }
        // Each step sets id before its lookup. For example, if btn_remove_image is absent, id
        // still equals R.id.btn_remove_image when control falls through to the throw.
        int id = R.id.btn_edit;
        MaterialButton btnEdit = ViewBindings.findChildViewById(view, R.id.btn_edit);
        if (btnEdit != null) {
            id = R.id.btn_remove_image;
            MaterialButton btnRemoveImage = ViewBindings.findChildViewById(view, R.id.btn_remove_image);
            if (btnRemoveImage != null) {
                id = R.id.et_location;
                TextInputEditText etLocation = ViewBindings.findChildViewById(view, R.id.et_location);
                if (etLocation != null) {
                    id = R.id.et_name;
                    TextInputEditText etName = ViewBindings.findChildViewById(view, R.id.et_name);
                    if (etName != null) {
                        id = R.id.et_phone;
                        TextInputEditText etPhone = ViewBindings.findChildViewById(view, R.id.et_phone);
                        if (etPhone != null) {
                            id = R.id.input_location;
                            TextInputLayout inputLocation = ViewBindings.findChildViewById(view, R.id.input_location);
                            if (inputLocation != null) {
                                id = R.id.input_name;
                                TextInputLayout inputName = ViewBindings.findChildViewById(view, R.id.input_name);
                                if (inputName != null) {
                                    id = R.id.input_phone;
                                    TextInputLayout inputPhone = ViewBindings.findChildViewById(view, R.id.input_phone);
                                    if (inputPhone != null) {
                                        id = R.id.iv_profile;
                                        ShapeableImageView ivProfile = ViewBindings.findChildViewById(view, R.id.iv_profile);
                                        if (ivProfile != null) {
                                            // The root is cast to ScrollView, so the layout's root
                                            // element must be one, or this throws
                                            // ClassCastException.
                                            return new SheetSettingsBinding((ScrollView) view, btnEdit, btnRemoveImage, etLocation, etName, etPhone, inputPhone, ivProfile);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, for example ending in
        // id/et_phone when that view is the one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
