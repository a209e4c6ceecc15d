package com.cyvelin.cashier.ui.expired;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Yields the owner's view model store. The owner must be a store owner, or the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 owner;

    public ViewModelStoreProvider(OwnerProvider owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        t0_2 storeOwner = (t0_2) owner.invoke();
        s0_2 store = storeOwner.l();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
