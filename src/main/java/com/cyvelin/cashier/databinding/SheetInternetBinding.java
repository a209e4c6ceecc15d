/*
 * Wraps only the internet sheet's root ConstraintLayout, stored as given and returned by getRoot;
 * no child view is bound.
 */
package com.cyvelin.cashier.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/sheet_internet.xml, built by NeedInternetSheet's inflater.
 */
public final class SheetInternetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SheetInternetBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
