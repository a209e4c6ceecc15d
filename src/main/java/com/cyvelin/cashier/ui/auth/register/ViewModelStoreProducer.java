/*
 * Supplies the ViewModelStore for RegisterFragment's lazy view model by asking the owner from
 * OwnerProducer for its store.
 */
package com.cyvelin.cashier.ui.auth.register;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {

    public ViewModelStoreProducer(OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner is cast to ViewModelStoreOwner, so an owner that is not one throws
        // ClassCastException. The fragment passed in is one.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public final Function0 ownerProducer;
}
