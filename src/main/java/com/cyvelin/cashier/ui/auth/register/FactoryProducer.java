/*
 * Supplies the ViewModelProvider.Factory that RegisterFragment uses when it lazily creates its
 * view model. It asks the owner returned by OwnerProducer for its default factory, and uses the
 * fragment's own default factory when the owner offers none.
 */
package com.cyvelin.cashier.ui.auth.register;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements Function0 {

    public FactoryProducer(OwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultFactory;
        Object viewModelStoreOwner = this.ownerProducer.invoke();
        boolean isFactoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
        if (isFactoryOwner) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // Because the assignment sits inside the condition, an owner whose factory comes back null
        // also takes the fallback. In RegisterFragment the owner is the fragment itself, so both
        // paths reach the same factory.
        if (hasDefaultViewModelProviderFactory == null || (defaultFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultFactory;
    }

    public final Function0 ownerProducer;
    public final Fragment fragment;
}
