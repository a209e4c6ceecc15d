/*
 * Supplies the factory that createViewModelLazy uses to build the sheet's view model. It takes the
 * owner from the shared OwnerProvider and keeps the fragment as a fallback source.
 */
package com.cyvelin.cashier.ui.expired;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Function0<Object> owner;
    public final Fragment fragment;

    public ViewModelFactoryProvider(OwnerProvider owner, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.fragment = fragment;
    }

    // Prefers the owner's default factory and falls back to the fragment's
    @Override
    public final ViewModelProvider.Factory invoke() {
        // Example: the owner is the fragment itself, which implements
        // HasDefaultViewModelProviderFactory, so its own default factory is used. The fragment
        // branch is reached only when the owner lacks the interface or returns null.
        Object storeOwner = owner.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasFactory = (storeOwner instanceof HasDefaultViewModelProviderFactory) ?
                (HasDefaultViewModelProviderFactory) storeOwner : null;

        if (hasFactory != null) {
            factory = hasFactory.getDefaultViewModelProviderFactory();
        }

        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if both sources gave null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
