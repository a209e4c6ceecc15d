package com.cyvelin.cashier.ui.managers.add;

import androidx.fragment.app.Fragment;

import functions.Producer;

import internal.LambdaBase;

/**
 * Returns the fragment itself, so the view model is scoped to this fragment and not to its
 * activity or parent.
 */
public final class ManagerEditFragment$OwnerProducer extends LambdaBase implements Producer {
    public final Fragment fragment;

    public ManagerEditFragment$OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
