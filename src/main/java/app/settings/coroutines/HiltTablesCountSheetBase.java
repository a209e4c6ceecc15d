/*
 * Gives TablesCountSheet its dependency injection. The first attach wraps the host context, and
 * the component, created lazily by a FragmentComponentManager and cast to
 * TablesCountSheetInjector, injects the sheet once. getContext returns the stored wrapper rather
 * than the raw host context, inflation goes through a wrapper for this sheet, and ViewModels are
 * created by Hilt's fragment factory, which has the inherited factory as its delegate.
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

import com.cyvelin.cashier.ui.settings.TablesCountSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltTablesCountSheetBase<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked locking in generatedComponent never lets another thread see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public HiltTablesCountSheetBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity than the one the wrapper came from throws
        // IllegalStateException; attaching again to the same activity passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag goes up before injecting, so a second onAttach call, through either
            // overload, skips injection.
            this.injected = true;
            TablesCountSheetInjector sheetInjector = (TablesCountSheetInjector) generatedComponent();
            // Any concrete class other than TablesCountSheet fails here with ClassCastException.
            TablesCountSheet tablesCountSheet = (TablesCountSheet) this;
            sheetInjector.injectTablesCountSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper holding this sheet, so its inflated views can
        // reach the sheet's component.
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
     * A no-op after the first call, so later attaches keep the original wrapper and hasBaseContext
     * value.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Field initializers run ahead of the constructor body, so the lock is never null when
     * generatedComponent synchronizes on it.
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
        TablesCountSheetInjector sheetInjector = (TablesCountSheetInjector) generatedComponent();
        TablesCountSheet tablesCountSheet = (TablesCountSheet) this;
        sheetInjector.injectTablesCountSheet();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Until the first attach sets hasBaseContext, a null base context returns null. After
        // that, a true flag keeps returning the stored wrapper even when detached.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
