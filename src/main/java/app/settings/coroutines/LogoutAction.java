/*
 * Clears the user preferences through the settings repository's preferences manager, then finishes
 * the host activity; SettingsItemClickListener schedules it to run after a delay.
 */
package app.settings.coroutines;

import com.cyvelin.cashier.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.session.sync.ClearUserPreferences;

public final class LogoutAction extends Lambda implements Function0 {

    public final SettingsFragment fragment;

    public LogoutAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SettingsFragment fragment = this.fragment;
        fragment.getViewModel().settingsRepository.preferencesManager.edit(ClearUserPreferences.INSTANCE);
        // requireActivity throws IllegalStateException if the fragment has detached during the
        // delay.
        this.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
