/*
 * Gives a view-binding fragment its own Hilt fragment component and a context wrapped around that
 * component. The component manager is built lazily under double-checked locking in
 * generatedComponent(). Either onAttach overload first makes the wrapped context through
 * ensureContextWrapper. It then, once per instance, fetches the component and calls onComplete on
 * it. getContext() and onGetLayoutInflater() both hand out wrapped contexts, and the default
 * ViewModel factory is passed through Hilt's DefaultViewModelFactories.
 */
package app.cashier.callbacks;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvelin.cashier.ui.auth.register.RegisterFragment;

import android.content.ContextWrapper;

import app.base.ui.ViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * An [Fragment] that injects its fields on [onAttach].
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Read and written through generatedComponent() with double-checked locking; volatile lets a thread that skips
     * the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the one-time creation of componentManager; it is final, so every thread locks
     * the same object.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the component is fetched, so whichever onAttach overload runs first does the work
     * and any later attach skips it.
     */
    public boolean injected = false;
    /**
     * Null until ensureContextWrapper runs; nothing here resets it, so later attaches reuse the
     * first wrapper.
     */
    public ContextWrapper contextWrapper;
    public boolean contextReady;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity the existing wrapper was made for;
        // otherwise the check fails with this message.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnCompleteListener component = (OnCompleteListener) generatedComponent();
            // Injection is only generated for RegisterFragment.
            RegisterFragment fragment = (RegisterFragment) this;
            component.onComplete();
        }
    }

    // Clones the inflater with a Hilt fragment context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null test skips synchronization once the manager exists; the second test
        // inside the lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the Hilt-wrapped context once; used before injection and by getContext().
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() rather than getContext(), because the override below calls
            // this method while contextWrapper is still null, so calling it here would recurse
            // without end.
            Context originalContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(originalContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnCompleteListener component = (OnCompleteListener) generatedComponent();
            // Injection is only generated for RegisterFragment.
            RegisterFragment fragment = (RegisterFragment) this;
            component.onComplete();
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, and null is returned then unless contextReady
        // was set, in which case the kept wrapper is still returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
