/*
 * Returns the login fragment it was built with, which makes it the owner whose store and factory
 * back that fragment's view model.
 */
package com.cyvelin.cashier.ui.managers.login.pin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @noinspection rawtypes
 */
public final class ManagersLoginOwnerProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ManagersLoginOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return fragment;
   }
}
