package app.edit.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.base.ui.ViewBindingFragment;
import androidx.viewbinding.ViewBinding;
import app.components.ComponentHolder;
import app.contexts.ContextFlags;
import app.core.CoroutineLauncher;
import app.factories.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentHolder {

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public boolean injected = false;

    public final Object lock = new Object();

    @Override
    public final Context m() {
        if (super.m() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final void A(Activity activity) {
        U = true;
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        CoroutineLauncher.checkState(componentContext == null || dagger.hilt.android.internal.managers.f.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((Injectable) generatedComponent()).injectEditCategoryFragment();
        }
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((Injectable) generatedComponent()).injectEditCategoryFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final q0_2.b_2 h() {
        return ViewModelFactories.wrap(this, super.h());
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.I(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.m(), this);
            contextInitialized = ContextFlags.read(super.m());
        }
    }
}
