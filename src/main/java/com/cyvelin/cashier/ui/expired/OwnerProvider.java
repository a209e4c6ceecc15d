/*
 * Each call returns the same stored fragment, which ViewModelStoreProvider and
 * ViewModelFactoryProvider both use as the owner for the lazily created view model.
 */
package com.cyvelin.cashier.ui.expired;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model owner
public final class OwnerProvider extends Lambda<Object> implements Function0<Object> {

    public final Fragment owner;

    public OwnerProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
