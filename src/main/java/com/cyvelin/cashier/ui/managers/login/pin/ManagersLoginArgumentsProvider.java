/*
 * Supplies the login fragment's arguments bundle to its navArgs lazy, read when the args are first
 * needed.
 */
package com.cyvelin.cashier.ui.managers.login.pin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @noinspection rawtypes
 */
public final class ManagersLoginArgumentsProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public final Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      // Missing arguments is an error. The exception names the fragment through its toString,
      // instead of letting argument parsing fail later.
      if (arguments == null) {
         throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment)
               .append(" has null arguments").toString());
      }
      return arguments;
   }

   public ManagersLoginArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
