/*
 * Holds an OrderRepository and a LiveData of DataEvent<Message> values. The messages field refers
 * to the very same object as mutableMessages, so any value set on one is seen by observers of the
 * other.
 */
package com.cyvelin.cashier.ui.home.premium;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.core.data.events.DataEvent;
import com.cyvelin.core.data.responses.Message;

import app.session.sync.OrderRepository;

public final class PremiumViewModel extends ViewModel {
    public final OrderRepository repository;
    public final MutableLiveData<DataEvent<Message>> mutableMessages;
    public final MutableLiveData messages;

    public PremiumViewModel(OrderRepository repository) {
        this.repository = repository;
        this.mutableMessages = new MutableLiveData<>();
        this.messages = this.mutableMessages;
    }
}
