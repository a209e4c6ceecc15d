/*
 * Supplies the ViewModel factory for the login fragment's lazy view model: the owner's default
 * factory if the owner offers one, else the fragment's. The owner here is the login fragment
 * itself, so that fragment's own default factory is the one used.
 */
package com.cyvelin.cashier.ui.managers.login.pin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * @noinspection rawtypes
 */
public final class ManagersLoginFactoryProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;
   public final Fragment fragment;

   public ManagersLoginFactoryProvider(ManagersLoginOwnerProvider ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object owner = this.ownerProducer.invoke();
      HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
      // Reached when the owner isn't a factory provider or returns null; if this is null too, the
      // check below throws NullPointerException.
      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
      return factory;
   }
}
