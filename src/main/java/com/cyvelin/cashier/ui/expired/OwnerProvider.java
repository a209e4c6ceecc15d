package com.cyvelin.cashier.ui.expired;

import androidx.fragment.app.o_2;

import sa.a_2;

import ta.k_2;

// Supplies the fragment itself as the view model owner
public final class OwnerProvider extends k_2 implements a_2 {

    public final o_2 owner;

    public OwnerProvider(o_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Returns the fragment given at construction, on every call.
     */
    @Override
    public final Object d() {
        return this.owner;
    }
}
