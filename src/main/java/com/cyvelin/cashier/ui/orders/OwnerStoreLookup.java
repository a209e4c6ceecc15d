/*
 * Turns an owner producer into that owner's ViewModelStore for createViewModelLazy, fetched only
 * when the view model is first read.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerStoreLookup extends Lambda implements Function0 {

    public final Function0 $ownerProducer;

    public OwnerStoreLookup(OwnerLookup ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner is cast without a check, so a producer returning something other than a
        // ViewModelStoreOwner throws ClassCastException. OwnerLookup returns a Fragment, which is
        // one.
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
