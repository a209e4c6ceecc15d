/*
 * Supplies the fragment's argument Bundle to NavArgsLazy. It throws IllegalStateException naming
 * the fragment when no arguments were set, so reading args in onCreate fails at once instead of
 * giving empty fields.
 */
package com.cyvelin.cashier.ui.managers.add;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagerEditFragmentArgsProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment)
                    .append(" has null arguments").toString());
        }
        return arguments;
    }

    public ManagerEditFragmentArgsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
