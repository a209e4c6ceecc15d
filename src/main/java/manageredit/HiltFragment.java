/*
 * Base fragment that connects a view-binding fragment to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context so getContext and inflated views see the
 * component, and runs member injection on the first attach. Both onAttach overloads build the
 * wrapper before injecting. The view-model factory and the layout inflater are also routed through
 * Hilt.
 */
package manageredit;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean hasFallbackContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity, because the wrapper built for the first
        // one would otherwise be reused.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        this.ensureContextWrapper();
        // Inject dependencies only on the first attach.
        if (!this.injected) {
            this.injected = true;
            // The component object is cast to ManagerEditInjector, so it must implement that
            // interface or attach throws ClassCastException.
            ManagerEditInjector injector = (ManagerEditInjector) this.generatedComponent();
            ManagerEditFragment fragment = (ManagerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper so that views inflated by this fragment
        // can resolve its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops concurrent callers from creating two.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ManagerEditInjector injector = (ManagerEditInjector) this.generatedComponent();
            ManagerEditFragment fragment = (ManagerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without the fallback flag, a detached fragment reports no context instead of a stale
        // wrapper.
        if (super.getContext() == null && !this.hasFallbackContext) {
            return null;
        }
        this.ensureContextWrapper();
        return contextWrapper;
    }

}
