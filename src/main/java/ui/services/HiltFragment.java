/*
 * Base fragment that joins Hilt injection. It lazily creates one FragmentComponentManager, wraps
 * the fragment's context in a component-aware ContextWrapper, and injects the fragment on first
 * attach. Both onAttach overloads build the wrapper through inject() and then run the injector
 * from generatedComponent(); the injected flag stops later attaches from injecting again.
 * getContext and onGetLayoutInflater hand out the wrapped context so that views and lookups reach
 * the fragment's component. The default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package ui.services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import com.cyvelin.cashier.ui.services.ServicesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public HiltFragment() {
        super();
    }

    /**
     * @param layoutResourceId the layout resource id
     */
    public HiltFragment(@LayoutRes int layoutResourceId) {
        super(layoutResourceId);
    }

    /**
     * Built on the first inject() and reused afterwards; onAttach compares its activity against
     * any new one.
     */
    public ContextWrapper componentContext;
    /**
     * Records whether the get-context fix is disabled, and getContext reads it while the base
     * context is null.
     */
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set on the first attach, so the injector runs at most once per fragment instance.
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            ServicesFragmentInjector injector = (ServicesFragmentInjector) generatedComponent();
            ServicesFragment fragment = (ServicesFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        @SuppressWarnings("deprecation")
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach is accepted only when the existing wrapper wraps the same activity;
        // otherwise IllegalStateException is thrown.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        inject();

        if (!injected) {
            injected = true;
            ServicesFragmentInjector injector = (ServicesFragmentInjector) generatedComponent();
            ServicesFragment fragment = (ServicesFragment) this;
            injector.injectFragment();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context gives views inflated for this fragment the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock ensure that only one
        // manager is created even if threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Return null while super.getContext() is null, unless the context fix is disabled
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        inject();
        return componentContext;
    }

    // Creates the wrapped component context once.
    public final void inject() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, from the same base context used for the wrapper, when the
            // wrapper is built.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so injected ViewModels can be built while
        // other ViewModels still go through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
