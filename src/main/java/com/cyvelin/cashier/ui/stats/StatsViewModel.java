/*
 * Holds statistics state as LiveData and derives the printer setup from the stored receipt
 * settings.
 */
package com.cyvelin.cashier.ui.stats;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;

import app.session.sync.AuthDataSource;
import app.session.sync.DriverRepository;

import app.model.Stats;

import app.preferences.AppScheduler;

import app.printing.PrinterConfiguration;

public final class StatsViewModel extends ViewModel {

    // Dependencies
    public final DriverRepository repository;
    public final AuthDataSource settings;

    // State
    public final MutableLiveData<Stats> mutableState = new MutableLiveData<>();
    /**
     * The same instance as mutableState, under a raw type.
     */
    public final MutableLiveData state = mutableState;
    /**
     * Starts as Stats(0) before any value is posted.
     */
    public Stats currentState = new Stats(0);

    /**
     * Reads the printer type from the repository's preferences, which must be an AppScheduler or
     * the cast fails. It falls back to RECEIPT_58MM when no type is stored.
     */
    public final PrinterConfiguration getPrinterState() {
        PrinterType type = ((AppScheduler) repository.preferences).receiptText().printerType;
        if (type == null) {
            type = PrinterType.RECEIPT_58MM;
        }
        return new PrinterConfiguration(type);
    }

    public StatsViewModel(DriverRepository repository, AuthDataSource settings) {
        this.repository = repository;
        this.settings = settings;
    }
}
