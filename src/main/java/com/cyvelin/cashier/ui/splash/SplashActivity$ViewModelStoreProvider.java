package com.cyvelin.cashier.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.s0_2;

import sa.a_2;

import ta.k_2;

/**
 * Hands the store from the activity's l() to the view model holder; nothing is cached here.
 */
public final class SplashActivity$ViewModelStoreProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public SplashActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object d() {
        s0_2 store = this.activity.l();
        return store;
    }
}
