package com.cyvelin.cashier.ui.managers.add;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;

import internal.LambdaBase;

public final class ManagerEditFragment$StoreProducer extends LambdaBase implements Producer {
    public final Producer ownerProducer;

    public ManagerEditFragment$StoreProducer(ManagerEditFragment$OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner or the cast throws. A Fragment is one, and its
        // store lasts as long as the fragment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
