/*
 * Hosts the managers screens: it inflates a layout that holds one fragment container, passes that
 * container to the base activity's navigation setup, and sends the toolbar's up action to the nav
 * controller.
 */
package com.cyvelin.cashier.ui.managers.login;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;

import activities.BaseActivity;
import app.ui.binding.FragmentHostBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ManagersActivity extends BaseActivity<FragmentHostBinding> {
   /**
    * Returns whether the nav controller could move up from the current destination.
    */
   @Override
   public final boolean onSupportNavigateUp() {
      return this.getNavController().navigateUp();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Read after super.onCreate, which must run first so the binding exists before the container
      // is taken from it.
      FragmentContainerView container = ((FragmentHostBinding)this.getBinding()).fragmentContainer;
      Intrinsics.checkNotNullExpressionValue(container, "binding.fragmentContainerView");
      this.initNavController(container);
   }

   @Override
   public final Function1<LayoutInflater, FragmentHostBinding> getBindingInflater() {
      return ManagersActivityBindingInflater.INSTANCE;
   }
}
