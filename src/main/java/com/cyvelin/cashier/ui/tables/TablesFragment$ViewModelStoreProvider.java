package com.cyvelin.cashier.ui.tables;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import sa.a_2;

import ta.k_2;

public final class TablesFragment$ViewModelStoreProvider extends k_2 implements a_2 {
    public final a_2 ownerProvider;

    public TablesFragment$ViewModelStoreProvider(TablesFragment$OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object d() {
        // The cast requires the owner to implement t0_2; the store is read from the owner on each
        // call, not cached.
        s0_2 store = ((t0_2) this.ownerProvider.d()).l();
        return store;
    }
}
