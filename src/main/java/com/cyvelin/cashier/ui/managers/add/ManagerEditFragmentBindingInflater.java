/*
 * Builds FragmentEditManagerBinding from the fragment_edit_manager layout. It inflates without
 * attaching, adds the view to the parent only when asked, then looks up seven required child views
 * in a fixed order. The binding is returned only if every lookup succeeds. Otherwise the first
 * missing view's resource name is reported in a NullPointerException.
 */
package com.cyvelin.cashier.ui.managers.add;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.databinding.FragmentEditManagerBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ManagerEditFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so one instance serves every ManagerEditFragment.
     */
    public static final ManagerEditFragmentBindingInflater INSTANCE = new ManagerEditFragmentBindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflating with attach false and adding by hand means both cases return the inflated root
        // itself rather than the parent.
        View view = inflater.inflate(com.cyvelin.cashier.R.layout.fragment_edit_manager, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // i always holds the id being looked up, and each successful lookup moves it to the next
        // one. If et_password is missing, i is still R.id.et_password when the chain falls
        // through, and the message names that id.
        int i = com.cyvelin.cashier.R.id.btn_add;
        MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.btn_add);
        if (btnAdd != null) {
            i = com.cyvelin.cashier.R.id.et_name;
            TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.et_name);
            if (etName != null) {
                i = com.cyvelin.cashier.R.id.et_password;
                TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                        com.cyvelin.cashier.R.id.et_password);
                if (etPassword != null) {
                    i = com.cyvelin.cashier.R.id.grid_roles;
                    GridLayout gridRoles = (GridLayout) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.grid_roles);
                    if (gridRoles != null) {
                        i = com.cyvelin.cashier.R.id.input_name;
                        TextInputLayout inputName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                com.cyvelin.cashier.R.id.input_name);
                        if (inputName != null) {
                            i = com.cyvelin.cashier.R.id.input_password;
                            TextInputLayout inputPassword = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    com.cyvelin.cashier.R.id.input_password);
                            if (inputPassword != null) {
                                i = com.cyvelin.cashier.R.id.ll_parent;
                                LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(view,
                                        com.cyvelin.cashier.R.id.ll_parent);
                                if (llParent != null) {
                                    // The root is cast to ScrollView, so a layout with a different
                                    // root type throws ClassCastException here.
                                    return new FragmentEditManagerBinding((ScrollView) view, btnAdd, etName, etPassword,
                                            gridRoles, inputName, inputPassword, llParent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and i names the view that failed.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ManagerEditFragmentBindingInflater() {
        // Arity 3 and the signature string describe the static inflate(LayoutInflater, ViewGroup,
        // boolean) method that this function object refers to.
        super(3, FragmentEditManagerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentEditManagerBinding;", 0);
    }
}
