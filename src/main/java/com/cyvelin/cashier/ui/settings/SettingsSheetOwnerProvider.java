/*
 * Supplies the sheet fragment as the view-model owner, so the store provider and the factory
 * provider both resolve against that same fragment.
 */
package com.cyvelin.cashier.ui.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsSheetOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SettingsSheetOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returns the same fragment reference on every call.
        return this.fragment;
    }
}
