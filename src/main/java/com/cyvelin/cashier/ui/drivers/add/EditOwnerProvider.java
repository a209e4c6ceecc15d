/*
 * Returns the fragment it was built with. The store and factory providers use it as their owner,
 * so the view model is scoped to that fragment.
 */
package com.cyvelin.cashier.ui.drivers.add;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EditOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
