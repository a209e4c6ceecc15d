package com.cyvelin.cashier.ui.managers.list;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;

import internal.LambdaBase;

public final class ManagersFragment$StoreProducer extends LambdaBase implements Producer {
    public final Producer ownerProducer;

    public ManagersFragment$StoreProducer(ManagersFragment$OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner or the cast throws. A Fragment is one, so the
        // store lasts as long as the fragment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
