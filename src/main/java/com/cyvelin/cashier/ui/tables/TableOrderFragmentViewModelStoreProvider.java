package com.cyvelin.cashier.ui.tables;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TableOrderFragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public TableOrderFragmentViewModelStoreProvider(TableOrderFragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast requires the owner to implement ViewModelStoreOwner; the store is read from the owner on each
        // call, not cached.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        return store;
    }
}
