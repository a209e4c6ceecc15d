/*
 * Shows the PIN login for one manager, received through the fragment arguments. It gets a
 * ManagersViewModel scoped to this fragment, separate from the list fragment's, and in onCreate
 * stores the manager there as selectedManager. onViewCreated shows the manager's name and wires
 * the reset-password click and a global layout listener. It also observes verified and itemState
 * with the view lifecycle owner, so those observers end with the view.
 */
package com.cyvelin.cashier.ui.managers.login.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.cashier.callbacks.CallbackDispatcher;
import androidx.navigation.NavArgsLazy;
import com.cyvelin.cashier.databinding.FragmentManagerLoginBinding;
import app.ui.dialogs.BaseHiltDialogFragment;
import app.ui.dialogs.ManagersLoginFragmentArgs;
import app.ui.dialogs.ManagersLoginLayoutListener;
import app.ui.listeners.ScreenClickListener;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ManagersLoginFragment extends BaseHiltDialogFragment<FragmentManagerLoginBinding> {

   public static final int defaultIndex;

   /**
    * Resolved lazily; owner, store and factory all come from this fragment.
    */
   public final ViewModelLazy viewModel$delegate;

   /**
    * Parsed from the arguments on the first getValue; throws if the fragment has no arguments.
    */
   public final NavArgsLazy<ManagersLoginFragmentArgs> navArgs;

   static {
      defaultIndex = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before any view exists, so the view model holds the manager before the observers in
      // onViewCreated start.
      this.getViewModel().selectedManager = ((ManagersLoginFragmentArgs)this.navArgs.getValue()).manager;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Reads the cached args, the same manager handed to the view model in onCreate.
      Manager manager = ((ManagersLoginFragmentArgs)this.navArgs.getValue()).manager;
      ((FragmentManagerLoginBinding)this.binding).userName.setText(manager.getName());
      ((FragmentManagerLoginBinding)this.binding).resetPassword.setOnClickListener(new ScreenClickListener(7, this));
      this.getViewModel().verified.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(9, this));
      ((FragmentManagerLoginBinding)this.binding).rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ManagersLoginLayoutListener(this));
      this.getViewModel().itemState.observe(this.getViewLifecycleOwner(), new PinStateObserver(this));
   }

   @Override
   public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentManagerLoginBinding> getBindingInflater() {
      return ManagersLoginBindingInflater.INSTANCE;
   }

   /**
    * Each call goes through the lazy, which creates the view model on first use.
    */
   public final ManagersViewModel getViewModel() {
      return (ManagersViewModel)this.viewModel$delegate.getValue();
   }

   public ManagersLoginFragment() {
      ManagersLoginOwnerProvider ownerProducer$delegate = new ManagersLoginOwnerProvider(this);
      this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagersViewModel.class), new ManagersLoginStoreProvider(ownerProducer$delegate), new ManagersLoginFactoryProvider(ownerProducer$delegate, this));
      this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ManagersLoginFragmentArgs.class), new ManagersLoginArgumentsProvider(this));
   }
}
