package app.settings.coroutines;

import com.cyvelin.cashier.ui.settings.SettingsFragment;

/**
 * Interface the generated component is cast to when HiltSettingsFragmentBase injects on attach.
 * The component sets the fragment's appDatabase, which the backup rows hand to DatabaseBackup.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
