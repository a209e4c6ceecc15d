/*
 * Returns the fragment it was built with, which serves as the view model owner shared by
 * ViewModelStoreProducer and FactoryProducer.
 */
package com.cyvelin.cashier.ui.auth.register;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {

    public OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public final Fragment fragment;
}
