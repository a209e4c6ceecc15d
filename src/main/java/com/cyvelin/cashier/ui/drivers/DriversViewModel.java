/*
 * Holds the drivers screen state: the injected repository, a cached driver list, LiveData for
 * driver items, events and loading, and the selected and edited drivers.
 */
package com.cyvelin.cashier.ui.drivers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import com.cyvelin.cashier.model.local.models.Driver;

import app.tuples.DriverWithOrders;

import java.util.List;

import repository.DriverRepository;

import validation.ValidationLimits;

public final class DriversViewModel extends ViewModel {
    public final DriverRepository repository;
    /**
     * Starts as an empty list rather than null, so readers can iterate it before any load.
     */
    public List<Driver> driverList = CollectionsKt.emptyList();
    public final MutableLiveData<List<DriverWithOrders>> mutableDriverItems = new MutableLiveData<>();
    /**
     * Holds the same object as mutableDriverItems, so a change to either is seen by observers of
     * both.
     */
    public final MutableLiveData driverItems = mutableDriverItems;
    public final MutableLiveData<ValidationLimits> events = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public Driver selectedDriver;
    /**
     * DriverEditFragment.onCreate sets this from its navigation argument, which may be null.
     */
    public Driver editedDriver;

    public DriversViewModel(DriverRepository repository) {
        this.repository = repository;
    }
}
