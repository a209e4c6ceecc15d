/*
 * Inflates fragment_edit_driver and builds a FragmentEditDriverBinding. It first checks that four
 * required child views exist, in a fixed order.
 */
package com.cyvelin.cashier.ui.drivers.add;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cyvelin.cashier.databinding.FragmentEditDriverBinding;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class EditBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final EditBindingInflater INSTANCE = new EditBindingInflater();

    public EditBindingInflater() {
        // Passes arity 3, the binding class, and the name and JVM signature of the referenced
        // static inflate method.
        super(3, FragmentEditDriverBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentEditDriverBinding;", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        // The view is inflated unattached and added to the parent only when attachToParent is
        // true. In that case viewGroup must be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_edit_driver, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // missingId is moved to each ID just before that lookup, so the error names the first
        // missing view. For example, if btn_add and et_name are found but input_name is not, the
        // message names input_name.
        int missingId = R.id.btn_add;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_add);
        if (materialButton != null) {
            missingId = R.id.et_name;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, R.id.et_name);
            if (textInputEditText != null) {
                missingId = R.id.input_name;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.input_name);
                if (textInputLayout != null) {
                    // ll_parent must be present for the lookup to succeed, even though it is not
                    // passed to the binding constructor.
                    missingId = R.id.ll_parent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_parent);
                    if (linearLayout != null) {
                        // The layout root must be a ScrollView, or this cast fails.
                        return new FragmentEditDriverBinding((ScrollView) viewInflate, materialButton, textInputEditText, textInputLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
