package com.cyvelin.cashier.ui.tables;

import androidx.fragment.app.o_2;

import sa.a_2;

import ta.k_2;

/**
 * The owner is the fragment itself; the store and factory providers both read from it.
 */
public final class TableOrderFragment$OwnerProvider extends k_2 implements a_2 {
    public final o_2 fragment;

    public TableOrderFragment$OwnerProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        return this.fragment;
    }
}
