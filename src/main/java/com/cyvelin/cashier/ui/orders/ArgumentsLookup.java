/*
 * Supplies the fragment's arguments bundle to NavArgsLazy when the order arguments are first read.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;
import android.os.Bundle;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsLookup extends Lambda implements Function0 {

   public final Fragment $fragment;

   @Override
   public final Object invoke() {
      Bundle arguments = this.$fragment.getArguments();
      // Absent arguments throw with the fragment named instead of returning null, so the
      // navigation args parser never gets a null bundle.
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + this.$fragment + " has null arguments");
      } else {
         return arguments;
      }
   }

   public ArgumentsLookup(Fragment fragment) {
      super(0);
      this.$fragment = fragment;
   }
}
