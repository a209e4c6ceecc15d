/*
 * Adds Hilt dependency injection to a ViewBindingFragment. It wraps the fragment's context and
 * layout inflater in a Hilt-aware context, routes default view model creation through Hilt's
 * fragment factory, and injects the fragment once when it is first attached. The component manager
 * is created lazily and shared by both onAttach overrides and generatedComponent, and the inject
 * step casts the fragment to DriversFragment.
 */
package app.drivers;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.ui.drivers.list.DriversFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once from the base context on first need and then returned by getContext; nothing
     * here resets it.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * The volatile field is needed for the double-checked locking in generatedComponent(); without it another
     * thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag limits injection to one run, because both attach overrides
        // reach this point.
        if (!this.injected) {
            this.injected = true;
            DriversFragmentInjector component = (DriversFragmentInjector) generatedComponent();
            DriversFragment fragment = (DriversFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the base inflater untouched, while views inflated for this fragment see
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained without an explicit factory can be
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the flag from Hilt's flag lookup on the current base context; getContext
            // consults it once the base context is gone.
            this.isContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean isContextWrapped;

    @Override
    public final Context getContext() {
        // After detach, the base context is null. With the flag false this returns null like a
        // plain fragment; with it true, the stored wrapper is still returned.
        if (super.getContext() == null && !this.isContextWrapped) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, so a fragment
        // re-attached to a different activity fails the check below.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DriversFragmentInjector component = (DriversFragmentInjector) generatedComponent();
            DriversFragment fragment = (DriversFragment) this;
            component.inject();
        }
    }
}
