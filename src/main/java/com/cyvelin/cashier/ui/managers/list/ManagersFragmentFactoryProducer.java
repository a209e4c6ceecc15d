/*
 * Chooses the ViewModelProvider.Factory for the list screen's lazy view model. The owner's default
 * factory is used when the owner implements HasDefaultViewModelProviderFactory. Otherwise it falls
 * back to the fragment's own default factory.
 */
package com.cyvelin.cashier.ui.managers.list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagersFragmentFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ManagersFragmentFactoryProducer(ManagersFragmentOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = ownerProducer.invoke();
        // The owner here is the list fragment itself, so both paths give the same factory. The
        // fallback applies only to an owner that lacks a default factory.
        HasDefaultViewModelProviderFactory hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultFactory != null
                ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
