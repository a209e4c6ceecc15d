/*
 * Builds a SheetExpiredBinding from an inflater, an optional parent and an attach flag, as the
 * three-argument function that ExpiredSheet hands its base class through INSTANCE. The layout is
 * inflated and attached on request, then the required children are looked up in order before the
 * binding is made.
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

import com.cyvelin.cashier.databinding.SheetExpiredBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {

    public final static BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, SheetExpiredBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetExpiredBinding;", 0);
    }

    // Inflates sheet_expired and fails on the first required view that is missing
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup container = (ViewGroup) p1;
        boolean z = (boolean) p2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");

        // Inflating with attachToRoot false returns the sheet root itself, which the
        // ConstraintLayout cast needs. Attaching is done by hand below, so a true flag needs a
        // non-null container.
        View view = layoutInflater.inflate(R.layout.sheet_expired, container, false);

        if (z) {
            container.addView(view);
        }

        // i tracks the ID being checked so that a failed lookup can be named. imageView and
        // textView2 are only checked for presence; the binding keeps the root and tv_number.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            i = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
            if (textView2 != null) {
                i = R.id.tv_number;
                TextView tvNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_number);
                if (tvNumber != null) {
                    return new SheetExpiredBinding((ConstraintLayout) view, tvNumber);
                }
            }
        }

        // Example: with textView2 absent, i holds R.id.textView2 and the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException sb = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw sb;
    }
}
