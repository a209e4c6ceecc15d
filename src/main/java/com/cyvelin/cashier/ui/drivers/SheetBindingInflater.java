/*
 * Inflates sheet_driver_actions and builds a SheetDriverActionsBinding, checking that both button
 * views exist before the binding is returned.
 */
package com.cyvelin.cashier.ui.drivers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvelin.cashier.databinding.SheetDriverActionsBinding;

import com.cyvelin.cashier.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class SheetBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final SheetBindingInflater INSTANCE = new SheetBindingInflater();

    public SheetBindingInflater() {
        // Passes arity 3, the binding class, and the name and JVM signature of the referenced
        // static inflate method.
        super(3, SheetDriverActionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetDriverActionsBinding;", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        // The view is inflated unattached and added by hand only when attachToParent is true. In
        // that case viewGroup must be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.sheet_driver_actions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // missingId follows the ID being looked up. For example, if btn_delete is found but
        // btn_edit is not, it is btn_edit by then and the message names it.
        int missingId = R.id.btn_delete;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_delete);
        if (textView != null) {
            missingId = R.id.btn_edit;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_edit);
            if (textView2 != null) {
                // The layout root must be a LinearLayout, or this cast fails.
                return new SheetDriverActionsBinding((LinearLayout) viewInflate, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
