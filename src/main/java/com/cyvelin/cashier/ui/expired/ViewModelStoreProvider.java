package com.cyvelin.cashier.ui.expired;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import sa.a_2;

import kotlin.jvm.internal.Intrinsics;
import ta.k_2;

/**
 * Yields the owner's view model store. The owner must be a store owner, or the cast fails.
 */
public final class ViewModelStoreProvider extends k_2 implements a_2 {

    public final a_2 owner;

    public ViewModelStoreProvider(OwnerProvider owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object d() {
        t0_2 storeOwner = (t0_2) owner.d();
        s0_2 store = storeOwner.l();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
