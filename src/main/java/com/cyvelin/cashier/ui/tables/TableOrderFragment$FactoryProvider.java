package com.cyvelin.cashier.ui.tables;

import androidx.fragment.app.o_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.q0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TableOrderFragment$FactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;
    public final o_2 fragment;

    public TableOrderFragment$FactoryProvider(TableOrderFragment$OwnerProvider ownerProvider, o_2 fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Uses the owner's h() factory when the owner is an m_2 and returns non-null; otherwise
        // falls back to the fragment's h(). Here both are the same fragment.
        Object owner = this.ownerProvider.invoke();
        m_2 factoryOwner = owner instanceof m_2 ? (m_2) owner : null;
        q0_2.b_2 ownerFactory = factoryOwner == null ? null : factoryOwner.h();
        q0_2.b_2 factory = ownerFactory;
        if (ownerFactory == null) {
            factory = this.fragment.h();
        }

        return factory;
    }
}
