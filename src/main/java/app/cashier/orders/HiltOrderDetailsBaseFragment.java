/*
 * Base fragment that connects OrderDetailsFragment to Hilt. It lazily builds one
 * FragmentComponentManager and wraps the fragment's context so that inflated views and getContext
 * see a component-aware wrapper. It injects through OrderDetailsEntryPoint the first time either
 * onAttach overload runs. initializeContextWrapper must run after attach, because it reads
 * super.getContext() to build the wrapper.
 */
package app.cashier.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.ViewBindingFragment;
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltOrderDetailsBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
   public ContextWrapper fragmentContextWrapper;
   public boolean contextFromActivity;
   /**
    * volatile so that the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads so that injection happens once per instance.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.fragmentContextWrapper;
      // A wrapper cached from an earlier attach must belong to this same activity, so re-attaching
      // to another activity fails this check.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContextWrapper();
      if (!this.injected) {
         this.injected = true;
         OrderDetailsEntryPoint entryPoint = (OrderDetailsEntryPoint) this.generatedComponent();
         // The cast requires this instance to be an OrderDetailsFragment; any other subclass would
         // throw ClassCastException here.
         OrderDetailsFragment fragment = (OrderDetailsFragment) this;
         entryPoint.injectOrderDetailsFragment();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContextWrapper();
      if (!this.injected) {
         this.injected = true;
         OrderDetailsEntryPoint entryPoint = (OrderDetailsEntryPoint) this.generatedComponent();
         OrderDetailsFragment fragment = (OrderDetailsFragment) this;
         entryPoint.injectOrderDetailsFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the returned inflater get a context wrapper tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null while detached unless FragmentGetContextFix is disabled; in that case the
      // cached wrapper keeps being returned.
      if (super.getContext() == null && !this.contextFromActivity) {
         return null;
      }
      this.initializeContextWrapper();
      return this.fragmentContextWrapper;
   }

   public final void initializeContextWrapper() {
      // The wrapper is built once and later attaches reuse it, which is why onAttach(Activity)
      // checks its activity first.
      if (this.fragmentContextWrapper == null) {
         Context context = super.getContext();
         this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt's factory create view models, with the superclass's default factory as its
      // fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
