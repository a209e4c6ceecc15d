/*
 * Builds the register screen's view binding. It inflates fragment_register, attaches it to the
 * parent only when asked, then looks up each required child view in turn. The views it keeps are
 * wrapped in a FragmentRegisterBinding. The first missing view stops the search and is reported by
 * resource name, so a broken layout fails at inflation rather than later through a null field.
 */
package com.cyvelin.cashier.ui.auth.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyvelin.cashier.databinding.FragmentRegisterBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class InflateRegisterBinding extends FunctionReferenceImpl implements Function3 {
    public static final InflateRegisterBinding INSTANCE = new InflateRegisterBinding();

    public InflateRegisterBinding() {
        // Registered as a three-argument reference matching
        // FragmentRegisterBinding.inflate(inflater, parent, attach).
        super(3, FragmentRegisterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentRegisterBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The parent is passed so layout parameters resolve against it, but attaching is left to
        // the check below, which adds the view only when the caller's flag is true.
        View view = inflater.inflate(com.cyvelin.cashier.R.layout.fragment_register, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // missingId is set before each lookup, so when the nesting breaks off it names the view
        // that was not found. For example, if et_phone is absent, the message names et_phone even
        // though btn_register was found.
        int missingId = com.cyvelin.cashier.R.id.btn_register;
        MaterialButton registerButton = (MaterialButton) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.btn_register);
        if (registerButton != null) {
            missingId = com.cyvelin.cashier.R.id.et_phone;
            TextInputEditText phoneText = (TextInputEditText) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.et_phone);
            if (phoneText != null) {
                missingId = com.cyvelin.cashier.R.id.guideline;
                // The guideline and the image view must exist but are not stored in the binding.
                if ((Guideline) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.guideline) != null) {
                    missingId = com.cyvelin.cashier.R.id.imageView;
                    if ((ImageView) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.imageView) != null) {
                        missingId = com.cyvelin.cashier.R.id.input_phone;
                        TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.input_phone);
                        if (phoneLayout != null) {
                            // The root must itself be a ConstraintLayout. It fills both the root
                            // field and the parent field of the binding, so either one gives the
                            // same view.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            missingId = com.cyvelin.cashier.R.id.progress_circular;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.progress_circular);
                            if (progressBar != null) {
                                missingId = com.cyvelin.cashier.R.id.tv_contact_us;
                                TextView contactUsView = (TextView) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.tv_contact_us);
                                if (contactUsView != null) {
                                    return new FragmentRegisterBinding(rootLayout, registerButton, phoneText, phoneLayout, rootLayout, progressBar, contactUsView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
