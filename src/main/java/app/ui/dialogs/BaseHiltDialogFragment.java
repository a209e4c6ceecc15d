/*
 * Supplies Hilt wiring for a view-binding fragment: a lazily built component manager, a context
 * wrapper created on first attach, one-time injection, and a Hilt-aware inflater and ViewModel
 * factory. Both attach callbacks call initializeComponentContext and then inject through the
 * component cast to ComponentInjector. getContext and onGetLayoutInflater hand out the wrapped
 * context, so anything built from them resolves through the same component.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ViewBindingFragment;
import dagger.hilt.internal.Preconditions;

import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the managers login fragment: wraps the fragment context and injects once on attach.
 */
public abstract class BaseHiltDialogFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<java.lang.Object> {
    
    /**
     * Created once from the base context and reused for the fragment's lifetime; it is also the
     * value getContext returns.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper pointing at the old
        // one; this check throws IllegalStateException instead.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag makes injection run once even though both onAttach overloads can fire; the cast
        // requires this instance to be a ManagersLoginFragment, else ClassCastException.
        if (!injected) {
            injected = true;
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            ManagersLoginFragment fragment = (ManagersLoginFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper means views inflated by this fragment see the component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            ManagersLoginFragment fragment = (ManagersLoginFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Context getContext() {
        // Before the first wrap, disableGetContextFix is still false, so a detached fragment
        // reports null rather than creating a wrapper around a null base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
