package app.cashier.callbacks;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.cyvelin.cashier.ui.auth.register.RegisterFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.base.ui.ViewBindingFragment;

import dagger.hilt.android.internal.managers.f;

import app.core.u_2;

/**
 * An [Fragment] that injects its fields on [onAttach].
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements fa.b_2 {

    /**
     * Read and written through e() with double-checked locking; volatile lets a thread that skips
     * the lock see a fully built manager.
     */
    public volatile f componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean contextReady;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        u_2.e(contextWrapper == null ||
                        f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // pass.
        if (!injected) {
            injected = true;
            OnCompleteListener component = (OnCompleteListener) e();
            // Injection is only generated for RegisterFragment.
            RegisterFragment fragment = (RegisterFragment) this;
            component.onComplete();
        }
    }

    // Clones the inflater with a Hilt fragment context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // The null check is repeated inside the lock so two racing callers cannot both create a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.e();
    }

    // Creates the Hilt-wrapped context once; used before injection and by getContext().
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context originalContext = super.getContext();
            contextWrapper = new FragmentContextWrapper(originalContext, this);
            // contextReady is computed once, from the same context the wrapper wraps.
            contextReady = ba.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OnCompleteListener component = (OnCompleteListener) e();
            // Injection is only generated for RegisterFragment.
            RegisterFragment fragment = (RegisterFragment) this;
            component.onComplete();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null instead of building a wrapper around a missing base
        // context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final q0_2.b_2 getDefaultViewModelProviderFactory() {
        return da.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
