/*
 * Supplies the activity's default ViewModel creation extras on demand, as the extras source that
 * SplashActivity hands to its ViewModelLazy for MainViewModel.
 */
package com.cyvelin.cashier.ui.splash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplashActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public SplashActivityCreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
