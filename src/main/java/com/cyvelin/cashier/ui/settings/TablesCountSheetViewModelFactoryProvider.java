/*
 * Picks the ViewModelProvider.Factory the lazy view model uses when it first builds
 * SettingsViewModel for TablesCountSheet. It prefers the owner's default factory and falls back to
 * the fragment's. Here the owner and the fragment are the same sheet, and a Fragment implements
 * HasDefaultViewModelProviderFactory, so the first branch supplies the factory.
 */
package com.cyvelin.cashier.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TablesCountSheetViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    public final Fragment fragment;

    public TablesCountSheetViewModelFactoryProvider(TablesCountSheetOwnerProvider ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // the owner's default factory if it has one, else the fragment's
        ViewModelProvider.Factory ownerFactory;
        Object owner = this.ownerProvider.invoke();
        ViewModelProvider.Factory factory = null;
        // An owner that is null or not a HasDefaultViewModelProviderFactory fails instanceof and
        // leaves ownerFactory null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            ownerFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            ownerFactory = null;
        }

        if (ownerFactory != null) {
            factory = ownerFactory;
        } else {
            // The fallback also covers an owner whose default factory comes back null.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
