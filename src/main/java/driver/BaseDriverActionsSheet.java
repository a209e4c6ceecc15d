/*
 * Base for the driver actions bottom sheet that connects the fragment to Hilt. The component
 * manager is created lazily and shared under a lock. The fragment's context is wrapped once so
 * that lookups reach this fragment's component. Injection runs once, on whichever onAttach
 * overload comes first. Layout inflation and the default ViewModel factory are also routed through
 * Hilt.
 */
package driver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseBottomSheetFragment;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cyvelin.cashier.ui.drivers.DriverActionsSheet;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDriverActionsSheet<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * It is volatile so the double-checked lazy creation in generatedComponent sees a fully built
     * manager without always taking componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * It is created once, by ensureContextWrapper, and kept for later attaches; the Activity
     * overload uses it to detect a different host.
     */
    public ContextWrapper contextWrapper;
    /**
     * It holds the FragmentGetContextFix flag. When true, getContext keeps returning the wrapper
     * after the parent context becomes null.
     */
    public boolean hasParentContext;
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps injection to a single
     * call.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When detached, the result is null unless the flag chose to keep the old wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
  
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SheetEntryPoint entryPoint = (SheetEntryPoint) generatedComponent();
            DriverActionsSheet actionsSheet = (DriverActionsSheet) this;
            entryPoint.injectDriverActionsSheet();
        }
    }
  
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context tied to this fragment's
        // component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
  
    @Override
    public final Object generatedComponent() {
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
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            // This reads the flag against the current parent context at the moment the wrapper is
            // first built.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
  
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that ViewModels obtained without an explicit factory
        // go through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
  
    @Override
    public final void onAttach(Activity activity) {
        // Satisfies the super-call check.
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null. A later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SheetEntryPoint entryPoint = (SheetEntryPoint) generatedComponent();
            DriverActionsSheet actionsSheet = (DriverActionsSheet) this;
            entryPoint.injectDriverActionsSheet();
        }
    }
  
}
