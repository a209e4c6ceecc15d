package com.cyvelin.cashier.ui.auth.verify;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.cashier.model.netwrok.responses.Auth;
import com.cyvelin.core.data.events.DataEvent;
import com.cyvelin.core.data.responses.Message;

import app.session.sync.UserRepository;

/**
 * Holds the verify screen's two request streams: checking the OTP code (CheckOtpCoroutine) and
 * sending it again (SendOtpCoroutine).
 */
public final class VerifyViewModel extends ViewModel {
    public final UserRepository repository;
    public final MutableLiveData<DataEvent<Auth>> mutableAuth;
    /**
     * Same instance as mutableAuth, for observers.
     */
    public final MutableLiveData auth;
    public final MutableLiveData<DataEvent<Message>> mutableResend;
    /**
     * Same instance as mutableResend, for observers.
     */
    public final MutableLiveData resend;

    public VerifyViewModel(UserRepository repository) {
        this.repository = repository;
        this.mutableAuth = new MutableLiveData<>();
        this.auth = mutableAuth;
        this.mutableResend = new MutableLiveData<>();
        this.resend = mutableResend;
    }
}
