/*
 * Builds a SheetInternetBinding from an inflater, an optional parent and an attach flag, as the
 * three-argument function NeedInternetSheet returns through INSTANCE. It inflates sheet_internet,
 * attaches it on request and checks two required children before wrapping the root.
 */
package com.cyvelin.cashier.ui.expired;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.cyvelin.cashier.databinding.SheetInternetBinding;

public final class InternetSheetBindingInflater extends FunctionReferenceImpl implements Function3 {

    public final static InternetSheetBindingInflater INSTANCE = new InternetSheetBindingInflater();

    public InternetSheetBindingInflater() {
        super(3, SheetInternetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetInternetBinding;", 0);
    }

    // Inflates sheet_internet and fails on the first required view that is missing
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup container = (ViewGroup) p1;
        boolean z = (boolean) p2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");

        // attachToRoot false keeps the returned view the sheet root, which the ConstraintLayout
        // cast needs. A true flag then requires a non-null container for addView.
        View view = layoutInflater.inflate(R.layout.sheet_internet, container, false);

        if (z) {
            container.addView(view);
        }

        // Both views are only checked for presence; the binding holds just the root.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            i = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
            if (textView2 != null) {
                return new SheetInternetBinding((ConstraintLayout) view);
            }
        }

        // Example: if imageView is missing, i still holds R.id.imageView and the exception names
        // that resource.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException sb = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw sb;
    }
}
