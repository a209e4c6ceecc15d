/*
 * Gives the list screen's lazy view model its ViewModelStore by taking the owner from the owner
 * producer and reading its store.
 */
package com.cyvelin.cashier.ui.managers.list;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagersFragmentStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ManagersFragmentStoreProducer(ManagersFragmentOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast assumes the owner is a ViewModelStoreOwner, as any Fragment is. Another owner
        // type would throw ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
