package com.cyvelin.cashier.ui.tables;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TablesFragmentFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;
    public final Fragment fragment;

    public TablesFragmentFactoryProvider(TablesFragmentOwnerProvider ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Uses the owner's default factory when the owner has one and it is non-null; otherwise
        // falls back to the fragment's default factory. Here both are the same fragment.
        Object owner = this.ownerProvider.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory ownerFactory = factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        ViewModelProvider.Factory factory = ownerFactory;
        if (ownerFactory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
