/*
 * Gives createViewModelLazy the store that holds the sheet's view model. The store is read from
 * the owner that OwnerProvider returns, so the model lives as long as that fragment's store.
 */
package com.cyvelin.cashier.ui.expired;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0<Object> owner;

    public ViewModelStoreProvider(OwnerProvider owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast fails if the owner is not a ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.invoke();
        ViewModelStore store = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
