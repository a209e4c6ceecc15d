/*
 * Hands the hosting activity's default view model factory to createViewModelLazy as a no-argument
 * function. The fragment keeps it, and it runs only when the MainViewModel is first read.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFactoryLookup extends Lambda implements Function0 {

    public final Fragment $fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        ViewModelProvider.Factory factory = this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityFactoryLookup(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }
}
