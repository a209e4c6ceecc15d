/*
 * Base fragment that wires Hilt dependency injection into a view-binding fragment. On the first
 * attach it wraps the host context, lazily creates a FragmentComponentManager, and calls
 * injectExpensesFragment on the component, cast to FragmentInjector. The injected flag limits this
 * to once per instance. getContext and onGetLayoutInflater hand out Hilt context wrappers, and
 * Hilt's fragment factory wraps the default ViewModel factory. Attach casts this to
 * ExpensesFragment, so any other subclass throws ClassCastException there.
 */
package ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.ViewBindingFragment;

import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.ui.expenses.ExpensesFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Result of Hilt's FragmentGetContextFix check; when true, getContext still returns the
     * wrapper after the fragment's own context is gone.
     */
    public boolean hasBaseContext;

    /**
     * Creates the wrapper only on the first call, so later calls keep the wrapper built for the
     * first host context.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // A reattach skips injection because the flag stays set.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ExpensesFragment fragment = (ExpensesFragment) this;
            injector.injectExpensesFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = false;
        // The check passes on a first attach, when no wrapper exists yet, and on a reattach to the
        // same Activity; a retained fragment that is attached to a different Activity fails it.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ExpensesFragment fragment = (ExpensesFragment) this;
            injector.injectExpensesFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment see
        // its component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking once the manager exists, and the second check inside
        // the lock stops two threads from creating two managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context and the context fix is enabled; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
