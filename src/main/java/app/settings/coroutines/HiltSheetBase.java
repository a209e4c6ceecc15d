/*
 * Gives KitchenPrinterSheet its dependency injection through a FragmentComponentManager. The
 * manager is created lazily, and its component is cast to SheetInjector and run once on the first
 * attach. The wrapped host context built during that attach is what getContext returns. Inflation
 * and the default ViewModel factory are routed through Hilt in the same way, so a subclass gets
 * its injected fields and ViewModels without setup of its own.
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

import com.cyvelin.cashier.ui.settings.KitchenPrinterSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSheetBase<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked locking in generatedComponent sees a fully built manager
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public HiltSheetBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, it must resolve to the same activity as this attach;
        // otherwise IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Marked before the component call, so both onAttach overloads together still inject
            // only once.
            this.injected = true;
            SheetInjector sheetInjector = (SheetInjector) generatedComponent();
            // This cast fails with ClassCastException unless the concrete class is
            // KitchenPrinterSheet.
            KitchenPrinterSheet kitchenPrinterSheet = (KitchenPrinterSheet) this;
            sheetInjector.injectKitchenPrinterSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper that holds the sheet lets inflated views resolve against the
        // sheet's component.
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
     * Runs its body only while contextWrapper is null, so the first attach context wins and
     * hasBaseContext is set exactly once.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Initialized at construction, before the constructor body, so generatedComponent can lock on
     * it from any lifecycle callback.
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
        SheetInjector sheetInjector = (SheetInjector) generatedComponent();
        KitchenPrinterSheet kitchenPrinterSheet = (KitchenPrinterSheet) this;
        sheetInjector.injectKitchenPrinterSheet();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no base context and hasBaseContext is false, as
        // before the first attach. Otherwise it returns the one stored wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
