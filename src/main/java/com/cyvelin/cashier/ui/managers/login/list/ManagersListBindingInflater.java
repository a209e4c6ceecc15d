/*
 * Adapts ManagersFragmentBinding.inflate to a three-argument function. One shared instance is what
 * the managers list fragment returns as its binding inflater.
 */
package com.cyvelin.cashier.ui.managers.login.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ManagersFragmentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection rawtypes
 */
public final class ManagersListBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final ManagersListBindingInflater INSTANCE = new ManagersListBindingInflater();

   public ManagersListBindingInflater() {
      super(3, ManagersFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentManagersBinding;", 0);
   }

   /**
    * Unboxes the arguments as inflater, parent and attach flag. The flag must be a non-null
    * Boolean or unboxing throws, and only the inflater is null-checked before delegating.
    */
   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      LayoutInflater inflater = (LayoutInflater) p0;
      ViewGroup parent = (ViewGroup) p1;
      boolean attachToParent = (Boolean) p2;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      return ManagersFragmentBinding.inflate(inflater, parent, attachToParent);
   }
}
