/*
 * Hands the activity's default ViewModel factory to SplashActivity's ViewModelLazy, so
 * MainViewModel is built with whatever factory the activity provides.
 */
package com.cyvelin.cashier.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplashActivityDefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public SplashActivityDefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The factory is looked up from the activity on each call rather than cached in this
        // object.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
