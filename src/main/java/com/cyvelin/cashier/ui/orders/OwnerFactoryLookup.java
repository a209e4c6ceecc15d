/*
 * Resolves the factory for a view model owned by whatever ownerProducer returns, falling back to
 * the fragment's own default factory. OrderDetailsFragment pairs it with OwnerStoreLookup over the
 * same OwnerLookup, so the store and the factory come from one owner.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerFactoryLookup extends Lambda implements Function0 {

    public final Function0 $ownerProducer;
    public final Fragment $fragment;

    public OwnerFactoryLookup(OwnerLookup ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The owner is fetched on each invoke. An owner that is not a
        // HasDefaultViewModelProviderFactory, or one returning a null factory, leaves factory
        // null.
        Object owner = this.$ownerProducer.invoke();
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // Falls back to the fragment's own factory when the owner has none
        if (factory == null) {
            factory = this.$fragment.getDefaultViewModelProviderFactory();
        }
        // With OwnerLookup the owner is the fragment itself, so both branches yield the same
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
