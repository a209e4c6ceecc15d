package com.cyvelin.cashier.ui.stats;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.m0_2;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;

import app.session.sync.AuthDataSource;
import app.session.sync.StatsRepository;

import app.model.Stats;

import app.preferences.AppScheduler;

import app.printing.PrinterConfiguration;

/**
 * Holds stats state and reads printer settings through the repository's preferences.
 */
public final class StatsViewModel extends m0_2 {

    // Dependencies
    public final StatsRepository repository;
    public final AuthDataSource settings;

    // State
    public final b0_2<Stats> mutableState = new b0_2<>();
    /**
     * state is the same object as mutableState, so anything posted to mutableState is what
     * observers of state receive.
     */
    public final b0_2 state = mutableState;
    public Stats currentState = new Stats(0);

    /**
     * The cast requires repository.preferences to be an AppScheduler.
     */
    public final PrinterConfiguration getPrinterState() {
        PrinterType type = ((AppScheduler) repository.preferences).receiptText().printerType;
        if (type == null) {
            // With no stored printer type, RECEIPT_58MM is used, so this method never builds a
            // configuration from null.
            type = PrinterType.RECEIPT_58MM;
        }
        return new PrinterConfiguration(type);
    }

    public StatsViewModel(StatsRepository repository, AuthDataSource settings) {
        this.repository = repository;
        this.settings = settings;
    }
}
