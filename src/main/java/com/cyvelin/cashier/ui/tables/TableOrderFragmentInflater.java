/*
 * Inflates fragment_table_order into a FragmentTableOrderBinding with two required RecyclerViews
 * and an optional details container. TableOrderFragment uses that container's presence to choose
 * the embedded-cart layout. One shared instance is exposed through INSTANCE.
 */
package com.cyvelin.cashier.ui.tables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvelin.cashier.R;

import com.cyvelin.cashier.databinding.FragmentTableOrderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class TableOrderFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final TableOrderFragmentInflater INSTANCE;

    public TableOrderFragmentInflater() {
        super(3, FragmentTableOrderBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentTableOrderBinding;", 0);
    }

    static {
        INSTANCE = new TableOrderFragmentInflater();
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflated with attach false and added by hand only when asked, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_table_order, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // Optional view, it may be missing from the inflated layout
        FragmentContainerView detailsView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.details_view);
        // missingId is moved ahead before each required lookup. For example, if rv_categories is
        // found but rv_products is not, the exception names rv_products.
        int missingId = R.id.rv_categories;
        RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_categories);
        if (rvCategories != null) {
            missingId = R.id.rv_products;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_products);
            if (rvProducts != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                return new FragmentTableOrderBinding((ConstraintLayout) view, detailsView, rvCategories, rvProducts);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name of the first missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
