/*
 * Gives the lazy view model the ViewModelStore of the owner that ownerProvider returns; that store
 * decides how long SettingsViewModel lives and who shares it.
 */
package com.cyvelin.cashier.ui.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsSheetViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public SettingsSheetViewModelStoreProvider(SettingsSheetOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the owner is not a ViewModelStoreOwner. A Fragment
        // is one, and it throws IllegalStateException when asked for its store while detached.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        return store;
    }
}
