/*
 * Returns the fragment itself as the ViewModel owner, so TableOrderFragment's store and factory
 * providers both resolve to that fragment.
 */
package com.cyvelin.cashier.ui.tables;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TableOrderFragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TableOrderFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
