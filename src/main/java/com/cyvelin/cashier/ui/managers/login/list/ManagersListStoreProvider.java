/*
 * Yields the ViewModelStore of whatever the owner producer returns, here the list fragment, so the
 * view model is kept in that fragment's store.
 */
package com.cyvelin.cashier.ui.managers.login.list;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * @noinspection rawtypes
 */
public final class ManagersListStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public ManagersListStoreProvider(ManagersListOwnerProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // The owner must be a ViewModelStoreOwner or the cast throws; a null store throws
      // NullPointerException.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
