/*
 * Adds Hilt injection to a view binding fragment that must in fact be a ManagersFragment. On the
 * first onAttach it builds a context wrapper tied to this fragment and injects the fragment once
 * through the lazily created component. getContext, the layout inflater and the default ViewModel
 * factory all go through Hilt, so views and view models get their dependencies from the fragment
 * component.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvelin.cashier.ui.managers.list.ManagersFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.base.ui.ViewBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt-enabled view binding fragment used as the base of ManagersFragment.
 *
 * @param <VB> view binding class of the fragment's layout
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * This is volatile so the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
     * time.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * When this is true, getContext keeps returning the wrapper after the fragment's own context
     * has become null.
     */
    public boolean hasBaseContext;

    public final void initializeContextWrapper() {
        // The wrapper is built once and then reused. Later attaches do not replace it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // This cast, and the one after it, throw ClassCastException unless the component
            // implements ManagersFragmentInjector and this instance is a ManagersFragment.
            ManagersFragmentInjector injector = (ManagersFragmentInjector) generatedComponent();
            ManagersFragment fragment = (ManagersFragment) this;
            injector.injectManagersFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = contextWrapper;
        // A fragment that is attached again to a different activity fails this check with
        // IllegalStateException, because the old wrapper still points at the first activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ManagersFragmentInjector injector = (ManagersFragmentInjector) generatedComponent();
            ManagersFragment fragment = (ManagersFragment) this;
            injector.injectManagersFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag set from FragmentGetContextFix keeps the
        // wrapper available.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt wrapper as their context, not the
        // plain one.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking makes the manager once even if several threads call this
        // together.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
