package driveredit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.ui.ViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context for Hilt and injects the driver edit fragment once it is attached.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * Object lock to prevent multiple componentManager instantiation when generatedComponent()
     * is invoked from multiple threads at the same time.
     */
    public final Object componentLock = new Object();

    /**
     * The wrapped {@link Context}.
     */
    public ContextWrapper contextWrapper;

    /**
     * The flag denotes whether the injection is complete or not.
     */
    public boolean injected = false;

    public boolean hasBaseContext;

    /**
     * Creates the wrapper once. Later calls keep the first wrapper and the hasBaseContext value
     * recorded with it.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context lastContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(lastContext, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads reach here. The flag makes the injector run only once per fragment
        // instance.
        if (!injected) {
            injected = true;
            ((DriverEditFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // A wrapper built for a different activity fails this check. A retained fragment
        // reattached elsewhere is rejected.
        super.onAttach(activity);
        // The activity attached to base fragment is the same that is attached to the FragmentContextWrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DriverEditFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when super.getContext() is null and hasBaseContext is false. Otherwise the
        // shared wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper around it, so inflated views see the
        // fragment's wrapper context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and componentLock make sure only one manager
        // is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(/* fragment= */ this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
