/*
 * Hilt base for the verify fragment. It wraps the fragment's context and its layout inflater in
 * Hilt's context wrapper and lazily creates a single FragmentComponentManager. On the first attach
 * it casts the generated component to VerifyEntryPoint and calls its injector. Both onAttach
 * overloads run the same order: wrapper first, then injection guarded by the injected flag.
 * ViewModels come from Hilt's default factory built around the superclass factory.
 */
package app.auth.verify;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.ui.auth.verify.VerifyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.base.ui.ViewBindingFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for building a Fragment via Hilt
 */
public abstract class VerifyFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the base context has become null.
     */
    public boolean contextValid;

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before injecting, so whichever onAttach overload runs later skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A repeat attach passes only when the existing wrapper resolves to this same activity;
        // otherwise checkState throws with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            VerifyEntryPoint entryPoint = (VerifyEntryPoint) this.generatedComponent();
            VerifyFragment fragment = (VerifyFragment) this;
            entryPoint.injectVerifyFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Rechecked under the lock so two threads that both saw null still create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false; otherwise the
        // wrapper is created if needed and returned instead of the base context.
        if (super.getContext() == null && !this.contextValid) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            VerifyEntryPoint entryPoint = (VerifyEntryPoint) this.generatedComponent();
            VerifyFragment fragment = (VerifyFragment) this;
            entryPoint.injectVerifyFragment();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels requested from this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
