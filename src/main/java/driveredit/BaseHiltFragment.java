package driveredit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import androidx.viewbinding.ViewBinding;

import components.ComponentHolder;

import contextfix.GetContextFix;

import app.core.CoroutineLauncher;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f;

import app.base.ui.ViewBindingFragment;

import viewmodel.ViewModelFactories;

/**
 * Base fragment that wraps its context for Hilt and injects the driver edit fragment once it is attached.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    /**
     * Object lock to prevent multiple componentManager instantiation when generatedComponent()
     * is invoked from multiple threads at the same time.
     */
    public final Object componentLock = new Object();

    /**
     * The wrapped {@link Context}.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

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
            Context lastContext = super.m();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(lastContext, this);
            hasBaseContext = GetContextFix.isDisabled(super.m());
        }
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        initContextWrapper();
        // Both B and A reach here. The flag makes the injector run only once per fragment
        // instance.
        if (!injected) {
            injected = true;
            ((DriverEditFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void A(Activity activity) {
        // A wrapper built for a different activity fails this check. A retained fragment
        // reattached elsewhere is rejected.
        U = true;
        // The activity attached to base fragment is the same that is attached to the FragmentContextWrapper.
        CoroutineLauncher.checkState(
                contextWrapper == null || f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DriverEditFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Context m() {
        // Returns null only when super.m() is null and hasBaseContext is false. Otherwise the
        // shared wrapper is returned.
        if (super.m() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final q0_2.b_2 h() {
        // Wraps the factory from super.h() through ViewModelFactories.
        return ViewModelFactories.forFragment(this, super.h());
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // Each call clones the inflater with a new wrapper around it, so inflated views see the
        // fragment's wrapper context.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and componentLock make sure only one manager
        // is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(/* fragment= */ this);
                }
            }
        }
        return componentManager.e();
    }
}
