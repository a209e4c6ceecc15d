package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.Producer;

import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Supplies the activity's default factory to pair with the activity store. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
public final class ActivityFactoryLookup extends LambdaBase implements Producer {

    public final Fragment $fragment;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
        NullChecks.checkExpression(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityFactoryLookup(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }
}
