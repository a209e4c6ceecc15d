/*
 * Returns the fragment it was built with. OwnerStoreLookup and OwnerFactoryLookup call it as their
 * owner producer each time they need the view model owner.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerLookup extends Lambda implements Function0 {

    public final Fragment $fragment;

    public OwnerLookup(Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment;
    }
}
