package app.home;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.base.ui.ViewBindingFragment;
import com.cyvelin.cashier.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Hilt base for the home screen. Injection casts this to HomeFragment, so only HomeFragment can
 * extend it.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements fa.b_2 {
   /**
    * Volatile so the double-checked creation in e() publishes a fully built manager to other
    * threads.
    */
   public volatile dagger.hilt.android.internal.managers.f componentManager;
   public boolean injected = false;
   public final Object componentLock = new Object();
   public FragmentContextWrapper contextWrapper;
   public boolean useComponentContext;

   public final void initContextWrapper() {
      // The wrapper is created once and reused by every later call.
      if (this.contextWrapper == null) {
         Context context = super.m();
         this.contextWrapper = new FragmentContextWrapper(context, this);
         this.useComponentContext = ba.a_2.a(super.m());
      }

   }

   @Override
   public final Context m() {
      // With no base context and useComponentContext false, there is no context to wrap, so null
      // is returned.
      if (super.m() == null && !this.useComponentContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final Object e() {
      // Double-checked locking: the lock is only taken while the manager is still missing.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.f(this);
            }
         }
      }
      return this.componentManager.e();
   }

   @Override
   public final void A(Activity activity) {
      this.U = true;
      FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A second attach to a different activity fails the check below. A first attach, or one to
      // the same activity, passes.
      if (wrapper != null && dagger.hilt.android.internal.managers.f.b(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      h6.u_2.e(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      // A and B can both run for one attach. The flag makes injection happen only once.
      if (!this.injected) {
         this.injected = true;
         ComponentInjector injector = (ComponentInjector) this.e();
         HomeFragment fragment = (HomeFragment) this;
         injector.injectHomeFragment();
      }

   }

   @Override
   public final void B(Context context) {
      super.B(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ComponentInjector injector = (ComponentInjector) this.e();
         HomeFragment fragment = (HomeFragment) this;
         injector.injectHomeFragment();
      }

   }

   @Override
   public final LayoutInflater I(Bundle bundle) {
      LayoutInflater inflater = super.I(bundle);
      // Views inflated through this inflater get the wrapper as their context.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final q0_2.b_2 h() {
      q0_2.b_2 factory = super.h();
      return da.a_2.b(this, factory);
   }
}
