package com.cyvelin.cashier.ui.expired;

import androidx.fragment.app.o_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model owner
public final class OwnerProvider extends Lambda implements Function0 {

    public final o_2 owner;

    public OwnerProvider(o_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Returns the fragment given at construction, on every call.
     */
    @Override
    public final Object invoke() {
        return this.owner;
    }
}
