/*
 * Hosts the auth flow's fragments in a single container, hands that container to the base class's
 * navigation setup, and counts the user as logged in once the session is set up. Shortly after
 * creation it saves Arabic as the language if none is stored, then recreates the activity.
 */
package com.cyvelin.cashier.ui.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;

import base.BaseBindingActivity;

import app.ui.binding.CoordinatorFragmentBinding;

import app.view.helpers.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.preferences.AppPreferences;

import storage.PreferencesStorage;

public final class AuthActivity extends BaseBindingActivity<CoordinatorFragmentBinding> {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Function1<LayoutInflater, CoordinatorFragmentBinding> getBindingInflater() {
        return InflateAuthBinding.INSTANCE;
    }

    @Override
    public final boolean isLoggedIn() {
        return getSession().isSetUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentContainerView fragmentContainer = ((CoordinatorFragmentBinding) getBinding()).fragmentContainer;
        Intrinsics.checkNotNullExpressionValue(fragmentContainer, "binding.fragmentContainerView");
        // The container is wired right after the base onCreate, ahead of the delayed language
        // task, so navigation is in place before anything else runs.
        initNavController(fragmentContainer);
        // Defaults the language to Arabic on first launch, then restarts the activity.
        final class ApplyLanguage extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AuthActivity activity = AuthActivity.this;
                activity.getClass();
                // The default applies only while no language is stored. Once "ar" is saved, the
                // recreated activity schedules this check again but skips the branch, so the
                // restart does not loop.
                if (AppPreferences.getInstance().language == null) {
                    AppPreferences settings = AppPreferences.getInstance();
                    settings.language = "ar";
                    Unit unit = Unit.INSTANCE;
                    SharedPreferences preferences = AppPreferences.sharedPreferences;
                    if (preferences == null) {
                        // Throws if AppPreferences has not initialised its preferences yet.
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // The whole settings object is saved under the "APP_PREFERENCES" key, not just
                    // the language field.
                    PreferencesStorage.save(preferences, "APP_PREFERENCES", settings);
                    activity.getLocaleManager().update();
                    activity.recreate();
                }
                return Unit.INSTANCE;
            }

            public ApplyLanguage() {
                super(0);
            }
        }
        UiUtils.runDelayed(300L, new ApplyLanguage());
    }
}
