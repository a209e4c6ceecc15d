/*
 * Base for a bottom sheet fragment that wires in Hilt injection. It wraps the fragment's context
 * and layout inflater in a context wrapper from FragmentComponentManager, and it injects the sheet
 * once, on its first attach. The component manager is created lazily on first use under
 * componentLock and then reused for the fragment's lifetime.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseBottomSheetFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ExpiredSheetBase<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public boolean needsContextWrapper;
    /**
     * volatile lets the unlocked null check in generatedComponent() see a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Keeps injectSheet() to one call per instance even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fragment attached again to a different activity would keep a wrapper bound to the old
        // one, so that case fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ExpiredSheetComponent) generatedComponent()).injectSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet get a context that resolves through the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Built once and reused, so later calls keep the same wrapper.
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ExpiredSheetComponent) generatedComponent()).injectSheet();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory before view models are created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null as a plain fragment would. After detach it returns null
        // when needsContextWrapper is false, and the earlier wrapper when it is true.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
