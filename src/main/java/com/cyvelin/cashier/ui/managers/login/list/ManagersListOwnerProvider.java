/*
 * Returns the fragment it was built with, which makes that fragment the owner whose store and
 * factory back the list screen's view model.
 */
package com.cyvelin.cashier.ui.managers.login.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @noinspection rawtypes
 */
public final class ManagersListOwnerProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ManagersListOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return fragment;
   }
}
