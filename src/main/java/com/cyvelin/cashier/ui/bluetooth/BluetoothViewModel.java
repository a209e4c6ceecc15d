package com.cyvelin.cashier.ui.bluetooth;

import androidx.lifecycle.ViewModel;

import app.model.BluetoothPrinter;
import app.session.sync.PreferencesHolder;

/**
 * Holds the printer chosen on the Bluetooth pairing screen and the preferences it is saved to.
 */
public final class BluetoothViewModel extends ViewModel {
    public final PreferencesHolder settingsRepository;
    /**
     * The first device found (or chosen); null until then, and cleared when a new search starts.
     */
    public BluetoothPrinter selectedPrinter;

    public BluetoothViewModel(PreferencesHolder settingsRepository) {
        this.settingsRepository = settingsRepository;
    }
}
