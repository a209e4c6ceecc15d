/*
 * Returns the fragment it was built with as the view-model owner, so the store and factory
 * producers both resolve against that fragment's scope.
 */
package com.cyvelin.cashier.ui.managers.add;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagerEditFragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ManagerEditFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
