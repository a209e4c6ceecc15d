package com.cyvelin.cashier.ui.tables;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.tuples.TableWithItemSum;

import data.LocalRepository;

import java.util.List;

/**
 * Holds the tables grid: every table with the running sum and the oldest time of its open items.
 */
public final class TablesViewModel extends ViewModel {
    public final LocalRepository repository;
    /**
     * The tables DAO flow is collected only while the LiveData has active observers.
     */
    public final LiveData<List<TableWithItemSum>> tables;

    public TablesViewModel(LocalRepository repository) {
        this.repository = repository;
        this.tables = FlowLiveDataConversions.asLiveData(repository.tableDao.getAll());
    }
}
