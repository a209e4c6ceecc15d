/*
 * Base fragment that runs Hilt injection for EditFragment. On first attach it wraps the context
 * and calls the injector once; later, getContext and the layout inflater hand out the wrapped
 * context, and view models use Hilt's default factory. generatedComponent builds the component
 * manager lazily under a lock.
 */
package app.edit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.ui.edit.EditFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEditFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Created once from the base context by ensureContextWrapper, then reused across later
     * attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * FragmentGetContextFix's flag for the base context; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean contextWrapped;
    /**
     * Read outside the lock in generatedComponent(), so it must stay volatile for the double-checked creation to
     * publish a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second injection, since both onAttach overloads can run for one attach and the
     * fragment may be attached again.
     */
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper vcmfcw = contextWrapper;
        // Throws IllegalStateException when an earlier attach wrapped a context from a different
        // activity.
        Preconditions.checkState(vcmfcw == null || FragmentComponentManager.findActivity(vcmfcw) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!isInjected) {
            isInjected = true;
            // Throws ClassCastException if the component does not implement EditFragmentInjector.
            EditFragmentInjector injector = (EditFragmentInjector) generatedComponent();
            // Fails early if this is not the fragment the injector expects
            EditFragment fragment = (EditFragment) this;
            injector.injectEditFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the Hilt context wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The framework's onAttach(Context) may already have called onAttach(Activity), which
        // injects first; isInjected then makes this block a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        if (!isInjected) {
            isInjected = true;
            EditFragmentInjector injector = (EditFragmentInjector) generatedComponent();
            // Fails early if this is not the fragment the injector expects
            EditFragment fragment = (EditFragment) this;
            injector.injectEditFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected view models can be created here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null before attach or after detach unless the flag is set, in which case the cached
        // wrapper comes back.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
