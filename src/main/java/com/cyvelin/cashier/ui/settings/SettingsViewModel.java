package com.cyvelin.cashier.ui.settings;

import androidx.lifecycle.ViewModel;

import data.LocalRepository;
import app.session.sync.AuthRepository;
import app.session.sync.PreferencesHolder;
import app.session.sync.UserRepository;

/**
 * Holds the repositories the settings sheets use. SettingsSheet reads receipt text through
 * settingsRepository.preferencesManager.
 */
public final class SettingsViewModel extends ViewModel {
    /**
     * This is the only mutable field. It stays null until something assigns it. Nothing in the
     * sources assigns or reads it, and its library type is not known, so it is a plain callback.
     */
    public Runnable updateCallback;
    public final UserRepository preferences;
    public final LocalRepository localStore;
    public final PreferencesHolder settingsRepository;
    public final AuthRepository fileStorage;

    public SettingsViewModel(UserRepository preferences, LocalRepository localStore, PreferencesHolder settingsRepository, AuthRepository fileStorage) {
        this.preferences = preferences;
        this.localStore = localStore;
        this.settingsRepository = settingsRepository;
        this.fileStorage = fileStorage;
    }
}
