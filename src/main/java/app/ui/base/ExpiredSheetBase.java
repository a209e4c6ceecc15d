package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.base.ui.BaseBottomSheetFragment;
import app.core.CoroutineLauncher;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import hilt.GeneratedComponentManager;

import hiltlifecycle.HiltViewModelFactories;

public abstract class ExpiredSheetBase<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean needsContextWrapper;
    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // On the first attach there is no wrapper yet, so the check passes. Any later attach must
        // come from the same activity, because the wrapper is kept for the fragment's lifetime.
        CoroutineLauncher.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads can run for one attach; the flag limits injection to a single
        // call per instance.
        if (!injected) {
            injected = true;
            ((ExpiredSheetComponent) generatedComponent()).injectSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context wrapped for this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creation is double-checked. The volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.e();
    }

    public final void initializeComponentContext() {
        // The wrapper is created once. Later calls, including after a reattach, reuse the first
        // wrapper and flag.
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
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
    public final q0_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless needsContextWrapper was set on an earlier attach.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
