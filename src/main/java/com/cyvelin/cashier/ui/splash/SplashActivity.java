package com.cyvelin.cashier.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.cyvelin.cashier.ui.auth.AuthActivity;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.cashier.ui.main.MainViewModel;
import com.cyvelin.cashier.ui.managers.login.ManagersActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new SplashActivityViewModelStoreProvider(this),
            new SplashActivityDefaultViewModelFactoryProvider(this),
            new SplashActivityCreationExtrasProvider(this));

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
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupJob(model, null));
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

        ((MainViewModel) viewModel.getValue()).isConnected.observe(this, managersFirst -> {
            // Managers exist and none is chosen yet: the PIN login comes first; else the shell.
            startActivity(new Intent(this, managersFirst ? ManagersActivity.class : MainActivity.class));
            finish();
        });
    }
}
