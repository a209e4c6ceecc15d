package com.cyvelin.cashier.ui.settings;

import androidx.lifecycle.ViewModel;

import data.DriverRepository;
import app.session.sync.AuthRepository;
import app.session.sync.PreferencesHolder;
import app.session.sync.UserRepository;
import updates.UpdateNotifier;

/**
 * Holds the repositories the settings sheets use. SettingsSheet reads receipt text through
 * settingsRepository.preferencesManager.
 */
public final class SettingsViewModel extends ViewModel {
    /**
     * This is the only mutable field. It stays null until something assigns it.
     */
    public UpdateNotifier.Callback updateCallback;
    public final UserRepository preferences;
    public final DriverRepository localStore;
    public final PreferencesHolder settingsRepository;
    public final AuthRepository fileStorage;

    public SettingsViewModel(UserRepository preferences, DriverRepository localStore, PreferencesHolder settingsRepository, AuthRepository fileStorage) {
        this.preferences = preferences;
        this.localStore = localStore;
        this.settingsRepository = settingsRepository;
        this.fileStorage = fileStorage;
    }
}
