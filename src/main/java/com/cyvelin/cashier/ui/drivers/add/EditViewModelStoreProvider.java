/*
 * Looks up the owner on each call and returns its ViewModelStore, where the view model lazy keeps
 * its DriversViewModel.
 */
package com.cyvelin.cashier.ui.drivers.add;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public EditViewModelStoreProvider(EditOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner, which a Fragment does. Any other object
        // fails this cast.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        // A null store is rejected here instead of being returned to the lazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
