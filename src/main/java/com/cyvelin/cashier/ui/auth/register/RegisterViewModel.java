/*
 * Holds the register screen's state: the user repository, the phone number the fragment sets
 * before launching registration, and a live-data event stream.
 */
package com.cyvelin.cashier.ui.auth.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.cashier.model.netwrok.responses.Auth;
import com.cyvelin.core.data.events.DataEvent;

import app.session.sync.UserRepository;

public final class RegisterViewModel extends ViewModel {
    public final UserRepository repository;
    public String phone;
    public final MutableLiveData<DataEvent<Auth>> mutableEvents;
    public final MutableLiveData events;

    public RegisterViewModel(UserRepository repository) {
        this.repository = repository;
        this.phone = "";
        this.mutableEvents = new MutableLiveData<>();
        // events is the same object as mutableEvents, exposed under a separate field for the
        // fragment to observe.
        this.events = mutableEvents;
    }
}
