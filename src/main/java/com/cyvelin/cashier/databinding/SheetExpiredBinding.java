/*
 * Holds the expired sheet's root ConstraintLayout and its number TextView, both passed in by the
 * caller; getRoot returns the stored root.
 */
package com.cyvelin.cashier.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/sheet_expired.xml, built by ExpiredSheet's BindingInflater.
 */
public final class SheetExpiredBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvNumber;

    /**
     * Stores both views as given with no null check, so whoever builds it must supply views it has
     * already found.
     */
    public SheetExpiredBinding(ConstraintLayout rootView, TextView tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
