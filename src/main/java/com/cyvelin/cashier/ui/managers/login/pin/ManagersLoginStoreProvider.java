/*
 * Yields the ViewModelStore of the owner the producer returns, here the login fragment, so its
 * view model lives in that fragment's store.
 */
package com.cyvelin.cashier.ui.managers.login.pin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * @noinspection rawtypes
 */
public final class ManagersLoginStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public ManagersLoginStoreProvider(ManagersLoginOwnerProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // Throws ClassCastException if the owner isn't a ViewModelStoreOwner, and
      // NullPointerException on a null store.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
