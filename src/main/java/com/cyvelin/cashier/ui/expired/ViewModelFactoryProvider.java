package com.cyvelin.cashier.ui.expired;

import androidx.fragment.app.o_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.q0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Function0 owner;
    public final o_2 fragment;

    public ViewModelFactoryProvider(OwnerProvider owner, o_2 fragment) {
        super(0);
        this.owner = owner;
        this.fragment = fragment;
    }

    // Prefers the owner's default factory and falls back to the fragment's
    @Override
    public final Object invoke() {
        Object storeOwner = owner.invoke();
        q0_2.b_2 factory = null;
        // An owner that offers no default factory is treated like one returning null.
        m_2 hasFactory = (storeOwner instanceof m_2) ?
                (m_2) storeOwner : null;

        if (hasFactory != null) {
            factory = hasFactory.h();
        }

        // The fallback also covers an owner that does offer a factory but returns null, so the
        // fragment's factory is used.
        if (factory == null) {
            factory = fragment.h();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
