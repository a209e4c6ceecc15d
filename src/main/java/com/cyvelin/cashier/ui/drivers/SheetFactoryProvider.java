/*
 * Supplies the ViewModelProvider.Factory to the sheet's view model lazy, resolving the owner only
 * when invoked. The owner here is the same fragment, so either branch ends with that fragment's
 * default factory.
 */
package com.cyvelin.cashier.ui.drivers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SheetFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public SheetFactoryProvider(SheetOwnerProvider ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Object owner = this.ownerProvider.invoke();
        // The conditional cast yields null for an owner without a default factory instead of
        // throwing ClassCastException.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Falls back to the fragment's own default factory when the owner supplies none.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If neither the owner nor the fragment gave a factory, this check fails at once rather
        // than handing null to the lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
