/*
 * Gives SplashActivity's ViewModelLazy the activity's own ViewModelStore, so MainViewModel is kept
 * in and shared through that activity's store.
 */
package com.cyvelin.cashier.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplashActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public SplashActivityViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Fetched from the activity on each call, not stored here.
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
