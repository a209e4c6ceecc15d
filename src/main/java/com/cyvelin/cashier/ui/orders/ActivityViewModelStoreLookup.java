package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Producer;

import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Supplies the activity's ViewModelStore, so view models made through it are shared with the
 * activity and outlive this fragment. requireActivity throws when the fragment is detached.
 */
public final class ActivityViewModelStoreLookup extends LambdaBase implements Producer {

    public final Fragment $fragment;

    @Override
    public final Object invoke() {
        ViewModelStore store = this.$fragment.requireActivity().getViewModelStore();
        NullChecks.checkExpression(store, "requireActivity().viewModelStore");
        return store;
    }

    public ActivityViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }
}
