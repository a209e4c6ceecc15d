/*
 * Gives the SettingsSheet bottom sheet its dependency injection. The first attach wraps the host
 * context, lazily creates a FragmentComponentManager and runs the component's sheet injection
 * once. getContext hands out that wrapper, the layout inflater is cloned into a wrapper for this
 * sheet, and ViewModels are built by Hilt's fragment factory, which receives the inherited factory
 * as its delegate.
 */
package app.settings.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseBottomSheetFragment;

import dagger.hilt.internal.Preconditions;

import com.cyvelin.cashier.ui.settings.SettingsSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSettingsSheetBase<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * volatile for the double-checked locking in generatedComponent, so a thread that reads it as
     * non-null sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public HiltSettingsSheetBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A later attach is only allowed to the same activity as the first; a different activity
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before injecting, so injection happens once whichever onAttach overload runs
            // first, or if both run.
            this.injected = true;
            SettingsSheetInjector sheetInjector = (SettingsSheetInjector) generatedComponent();
            // The concrete class must be SettingsSheet; any other subclass fails here with
            // ClassCastException.
            SettingsSheet settingsSheet = (SettingsSheet) this;
            sheetInjector.injectSettingsSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this sheet get a context wrapper that carries the sheet, not just the
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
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

    /**
     * Guarded by the null check, so the wrapper and hasBaseContext come from the first attach and
     * are not replaced later.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Field initializers run before the constructor body, so the lock is in place before any
     * callback even though it is declared below the methods.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SettingsSheetInjector sheetInjector = (SettingsSheetInjector) generatedComponent();
        SettingsSheet settingsSheet = (SettingsSheet) this;
        sheetInjector.injectSettingsSheet();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // This returns null until the first attach, because hasBaseContext starts false. Once
        // hasBaseContext is true, a detached sheet still gets the stored wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
