/*
 * Supplies the fragment's argument Bundle to TableOrderFragment's NavArgsLazy. If no arguments
 * were set, it throws an IllegalStateException that names the fragment.
 */
package com.cyvelin.cashier.ui.tables;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TableOrderFragmentArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TableOrderFragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Read from the fragment on each call.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }
}
