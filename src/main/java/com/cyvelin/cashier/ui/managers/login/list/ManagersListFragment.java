/*
 * Shows the list of managers and opens the PIN login for the one tapped. The constructor wires up
 * a view model scoped to this fragment through the owner, store and factory providers, plus an
 * adapter whose click handler outlives each view. onViewCreated binds the adapter to the recycler,
 * starts a load in the view model's coroutine scope and pushes each managers update into the
 * adapter. A single click either swaps the login fragment into the details pane, when the layout
 * has one, or navigates to the login destination.
 */
package com.cyvelin.cashier.ui.managers.login.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ManagerAdapter;
import app.cashier.managers.LoadManagersCoroutine;
import managerslist.ManagerLoginAction;
import app.base.ui.ViewBindingFragment;
import app.ui.binding.ManagersFragmentBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import events.ManagerClickEvent;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ManagersListFragment extends ViewBindingFragment<ManagersFragmentBinding> implements GeneratedComponentManager<Object> {

   public static final int defaultIndex;

   /**
    * Resolved on the first getValue, in onViewCreated. Its store and factory come from this
    * fragment, so the view model lives in this fragment's store, not the activity's.
    */
   public final ViewModelLazy viewModel$delegate;

   /**
    * Created once in the constructor, so the same adapter is reused when the view is recreated.
    */
   public final ManagerAdapter managerEventListener;

   /**
    * Backs generatedComponent, giving Hilt this fragment's component.
    */
   private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      RecyclerView managersList = ((ManagersFragmentBinding)this.binding).managersList;
      Intrinsics.checkNotNullExpressionValue(managersList, "binding.rvManagers");
      ViewUtils.setupRecycler(managersList, this.managerEventListener, false, null);
      ManagersViewModel viewModel = (ManagersViewModel)this.viewModel$delegate.getValue();
      // Runs in the view model's scope, so destroying only the view does not cancel the load. Each
      // new view starts another load.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadManagersCoroutine(viewModel).invoke(continuation));
      ExtendedFloatingActionButton addButton = ((ManagersFragmentBinding)this.binding).addButton;
      // After this, managers updates are observed with the view lifecycle owner, so a destroyed
      // view's observer is removed and recreated views don't stack observers.
      addButton.hide();
      ((ManagersViewModel)this.viewModel$delegate.getValue()).managers.observe(this.getViewLifecycleOwner(), managers -> this.managerEventListener.submitList((List<Manager>) managers));
   }

   @Override
   public final Function3<LayoutInflater, ViewGroup, Boolean, ManagersFragmentBinding> getBindingInflater() {
      return ManagersListBindingInflater.INSTANCE;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   /** The app's Hilt factory, on this fragment's own saved state. */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Both lazies share one owner producer, so the store and the factory come from the same owner.
    */
   public ManagersListFragment() {
      ManagersListOwnerProvider ownerProducer$delegate = new ManagersListOwnerProvider(this);
      this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagersViewModel.class), new ManagersListStoreProvider(ownerProducer$delegate), new ManagersListFactoryProvider(ownerProducer$delegate, this));
      final class ManagerEventHandler extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object value) {
            ManagerClickEvent event = (ManagerClickEvent) value;
            Intrinsics.checkNotNullParameter(event, "managerEvent");
            // Only single clicks act; long clicks and other events fall through to return Unit.
            if (!(event instanceof ManagerClickEvent.ManagerLongClick) && event instanceof ManagerClickEvent.ManagerSingleClick) {
               // A non-null details view means the inflated layout has a pane for the login screen
               // beside the list.
               if (((ManagersFragmentBinding)ManagersListFragment.this.binding).detailsView != null) {
                  FragmentManager fragmentManager = ManagersListFragment.this.getChildFragmentManager();
                  Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  // The tapped manager goes in under the key "manager". The bundle becomes the new
                  // fragment's arguments, which its navArgs read.
                  Pair[] pairs = new Pair[]{new Pair<>("manager", ((ManagerClickEvent.ManagerSingleClick)event).manager)};
                  Bundle bundle = BundleKt.bundleOf(pairs);
                  // Lets the fragment manager reorder and merge operations in this transaction.
                  // The commit below is asynchronous, so the swap happens when pending
                  // transactions run, not during this call.
                  transaction.setReorderingAllowed(true);
                  // Replace removes whatever the pane held, so repeated taps leave only the latest
                  // manager's login.
                  transaction.replace(R.id.details_view, ManagersLoginFragment.class, bundle);
                  transaction.commit();
               } else {
                  Manager manager = ((ManagerClickEvent.ManagerSingleClick)event).manager;
                  Intrinsics.checkNotNullParameter(manager, "manager");
                  // Without a pane, the nav graph action carries the manager to the login
                  // destination.
                  NavHostFragment.findNavController(ManagersListFragment.this).navigate(new ManagerLoginAction(manager));
               }
            }

            return Unit.INSTANCE;
         }

         ManagerEventHandler() {
            super(1);
         }
      }
      // The handler is an inner class that captures this fragment, so it reads the current binding
      // when a click arrives.
      this.managerEventListener = new ManagerAdapter(new ManagerEventHandler());
   }

   static {
      defaultIndex = 0;
   }
}
