/*
 * Supplies the hosting activity's ViewModelStore, so the MainViewModel requested through it is
 * kept by the activity and shared by its fragments rather than tied to one fragment.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelStoreLookup extends Lambda implements Function0 {

    public final Fragment $fragment;

    @Override
    public final Object invoke() {
        // Runs lazily, so the fragment must be attached when the view model is first read.
        ViewModelStore store = this.$fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ActivityViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }
}
