/*
 * Gathers the activity-level injector interfaces, Hilt's ActivityComponent marker and the entry
 * points for activity view model factories and fragment component builders into one abstract type.
 * ActivityComponentImpl extends it and must implement every method these interfaces declare,
 * including the empty injection methods.
 */
package app.di;

import app.auth.AuthActivityInjector;
import app.cart.CartActivityInjector;
import app.crash.CrashActivityInjector;
import app.launcher.LauncherActivityInjector;
import app.main.jobs.Injectable;
import app.settings.SettingsActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase
        implements
        Injectable,
        AuthActivityInjector,
        CartActivityInjector,
        CrashActivityInjector,
        SettingsActivityInjector,
        LauncherActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent {
}
