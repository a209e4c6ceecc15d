/*
 * Supplies the fragment's arguments bundle to a NavArgsLazy.
 */
package com.cyvelin.cashier.ui.drivers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SheetArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // The arguments must be set before the first read, or this exception names the fragment.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public SheetArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
