package com.cyvelin.cashier.ui.splash;

import androidx.activity.ComponentActivity;

import sa.a_2;

import ta.k_2;

/**
 * Hands the activity's i() value to the view model holder on every d() call.
 */
public final class SplashActivity$CreationExtrasProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public SplashActivity$CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object d() {
        return this.activity.i();
    }
}
