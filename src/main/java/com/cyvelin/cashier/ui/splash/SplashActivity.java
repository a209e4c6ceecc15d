package com.cyvelin.cashier.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.p_2;
import androidx.fragment.app.a0_2;
import androidx.lifecycle.o0_2;

import com.cyvelin.cashier.ui.auth.AuthActivity;
import com.cyvelin.cashier.ui.main.MainViewModel;

import app.core.u_2;

import app.preferences.AppScheduler;

import splash.SplashActivityBase;

import startup.StartupJob;

import kotlin.jvm.internal.Reflection;

/**
 * @SplashActivity: Entry point activity of cashier application
 *                - Responsible for checking for application setup
 *                - Redirecting to auth screen when it is missing
 *                - Else proceed forward
 **/
public final class SplashActivity extends SplashActivityBase {
    public static final int STABLE;

    /**
     * The three providers below each read from this activity when they are called; the value is
     * cast to MainViewModel wherever it is used.
     */
    public final o0_2 viewModel = new o0_2<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new SplashActivity$ViewModelStoreProvider(this),
            new SplashActivity$DefaultViewModelFactoryProvider(this),
            new SplashActivity$CreationExtrasProvider(this));

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the setup check or the startup path lands in the catch, so a broken
        // stored setup leads to sign-in instead of a crash.
        try {
            // Checking for setup
            boolean setup = new AppScheduler(this).isSetUp();
            if (setup) {
                // Only the set-up path fetches the view model inside the try, but it is fetched
                // again after the try in every case.
                MainViewModel model = (MainViewModel) viewModel.getValue();
                u_2.q(p_2.h(model), null, 0, new StartupJob(model, null), 3);
            } else {
                // No finish() call follows, so this activity stays in the back stack behind
                // AuthActivity.
                startActivity(new Intent(this, AuthActivity.class), null);
            }
        } catch (Exception e) {
            // Resetting preferences if any error occurred
            SharedPreferences prefs = getSharedPreferences("PREFERENCES_MANAGER", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Removes every key in the "PREFERENCES_MANAGER" file, not only the ones the setup
            // check reads.
            editor.clear();
            // apply() writes to disk asynchronously, so AuthActivity may start before the clear is
            // persisted; in-memory reads already see it.
            editor.apply();
            // Redirecting to authentication screen
            startActivity(new Intent(this, AuthActivity.class), null);
        }

        ((MainViewModel) viewModel.getValue()).isConnected.d(this, new a0_2(10, this));
    }
}
