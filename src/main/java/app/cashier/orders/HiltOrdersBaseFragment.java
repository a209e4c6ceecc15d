/*
 * Base fragment that ties OrdersFragment into Hilt. generatedComponent creates its
 * FragmentComponentManager on first use, initializeContextWrapper wraps the attached context once,
 * and the first onAttach call of either kind injects through OrdersEntryPoint. getContext, the
 * layout inflater and the default view-model factory all go through these pieces, so the wrapper
 * must be built after attach, when super.getContext() is set.
 */
package app.cashier.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.ViewBindingFragment;
import com.cyvelin.cashier.ui.orders.OrdersFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltOrdersBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
   public ContextWrapper fragmentContextWrapper;
   public boolean contextFromActivity;
   /**
    * Double-checked locking on componentLock keeps this to one manager even when several threads
    * ask at once, and volatile makes the published reference visible to them.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so whichever onAttach overload runs first does the injection and the
    * other skips it.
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
      // Fails if a wrapper from an earlier attach points to a different activity, since the cached
      // wrapper is never rebuilt.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContextWrapper();
      if (!this.injected) {
         this.injected = true;
         OrdersEntryPoint entryPoint = (OrdersEntryPoint) this.generatedComponent();
         // Casting to OrdersFragment throws ClassCastException if the runtime instance is any
         // other subclass.
         OrdersFragment fragment = (OrdersFragment) this;
         entryPoint.injectOrdersFragment();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContextWrapper();
      if (!this.injected) {
         this.injected = true;
         OrdersEntryPoint entryPoint = (OrdersEntryPoint) this.generatedComponent();
         OrdersFragment fragment = (OrdersFragment) this;
         entryPoint.injectOrdersFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone inflates with a wrapper bound to this fragment instead of the plain context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // contextFromActivity records whether FragmentGetContextFix is disabled; when it is true,
      // the cached wrapper is returned even after detach.
      if (super.getContext() == null && !this.contextFromActivity) {
         return null;
      }
      this.initializeContextWrapper();
      return this.fragmentContextWrapper;
   }

   public final void initializeContextWrapper() {
      if (this.fragmentContextWrapper == null) {
         Context context = super.getContext();
         this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // Read once together with the wrapper, from the context of the first attach.
         this.contextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory handles view-model creation and falls back to the superclass default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
