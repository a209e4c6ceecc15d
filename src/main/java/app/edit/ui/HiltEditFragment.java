package app.edit.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.ui.edit.EditFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Every override is final, so subclasses cannot skip the context wrapping or the one-time
 * injection.
 */
public abstract class HiltEditFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements fa.b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapped;
    /**
     * Read outside the lock in e(), so it must stay volatile for the double-checked creation to
     * publish a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * Builds the wrapper once; later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextWrapped = ba.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        U = true;
        ViewComponentManager.FragmentContextWrapper vcmfcw = contextWrapper;
        // Passes only when no wrapper exists yet or the existing wrapper's base is this same
        // activity.
        h6.u_2.e(vcmfcw == null || dagger.hilt.android.internal.managers.f.b(vcmfcw) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach overloads share this flag, and it is set before injecting, so injection runs
        // at most once even if it throws.
        if (!isInjected) {
            isInjected = true;
            EditFragmentInjector injector = (EditFragmentInjector) e();
            // Fails early if this is not the fragment the injector expects
            EditFragment fragment = (EditFragment) this;
            injector.injectEditFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!isInjected) {
            isInjected = true;
            EditFragmentInjector injector = (EditFragmentInjector) e();
            // Fails early if this is not the fragment the injector expects
            EditFragment fragment = (EditFragment) this;
            injector.injectEditFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return da.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and contextWrapped is false; otherwise the
        // wrapper is created on demand.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
