package com.cyvelin.cashier.ui.orders;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;

import runtime.LambdaBase;
import runtime.NullChecks;

public final class OwnerStoreLookup extends LambdaBase implements Producer {

    public final Producer $ownerProducer;

    public OwnerStoreLookup(OwnerLookup ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkExpression(store, "ownerProducer().viewModelStore");
        return store;
    }
}
