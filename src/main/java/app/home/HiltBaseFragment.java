/*
 * Hilt base for HomeFragment. It builds one FragmentComponentManager lazily and wraps the host
 * context, so getContext and the layout inflater hand out the component's context. It injects the
 * fragment once, when it first attaches, and routes default view model creation through Hilt's
 * factory. On attach the order is: wrapper, then component, then injectHomeFragment.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ViewBindingFragment;
import com.cyvelin.cashier.ui.home.HomeFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
    * threads.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Never reset, so the fragment is not injected again on a later reattach.
    */
   public boolean injected = false;
   public final Object componentLock = new Object();
   public ContextWrapper contextWrapper;
   public boolean useComponentContext;

   public final void initContextWrapper() {
      // Only the first call builds the wrapper and later calls keep it, which is why
      // onAttach(Activity) rejects a different activity.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // When this flag is true, getContext still returns the wrapper after the host context is
         // gone.
         this.useComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Detached with the flag false: returns null, as a plain Fragment would.
      if (super.getContext() == null && !this.useComponentContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked: the unlocked read skips the lock once the manager exists, and the second
      // check under the lock stops two threads from both creating one.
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
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // No wrapper means a first attach. Otherwise the wrapper's activity must be this one, or
      // checkState throws.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      // Both onAttach overloads can run for one attach. The flag makes injection happen only once.
      if (!this.injected) {
         this.injected = true;
         // The generated component must implement ComponentInjector, or this cast throws.
         ComponentInjector injector = (ComponentInjector) this.generatedComponent();
         HomeFragment fragment = (HomeFragment) this;
         injector.injectHomeFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ComponentInjector injector = (ComponentInjector) this.generatedComponent();
         HomeFragment fragment = (HomeFragment) this;
         injector.injectHomeFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment get a context wrapped with the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      // Hilt's factory wraps the default one obtained from the superclass.
      return DefaultViewModelFactories.getFragmentFactory(this, factory);
   }
}
