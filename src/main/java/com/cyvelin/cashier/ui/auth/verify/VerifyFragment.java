/*
 * Drives the OTP step: it shows the phone number passed in the arguments, observes the view
 * model's check and resend streams, and wires the verify button, the keyboard action and the
 * resend text. On first creation it launches a send request. A resend result carrying data, or any
 * view creation, restarts the countdown that keeps resend disabled. verify trims the typed code,
 * rejects it when empty and otherwise launches the check. onChecked then either opens
 * SplashActivity and finishes the activity, or shows the error on the code field.
 */
package com.cyvelin.cashier.ui.auth.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.cyvelin.cashier.model.netwrok.responses.Auth;
import com.cyvelin.cashier.ui.auth.register.FactoryProducer;
import com.cyvelin.cashier.ui.auth.register.OwnerProducer;
import com.cyvelin.cashier.ui.auth.register.ViewModelStoreProducer;
import com.cyvelin.cashier.ui.splash.SplashActivity;
import com.cyvelin.core.data.events.DataEvent;

import app.auth.verify.CheckOtpCoroutine;
import app.auth.verify.ResendCountDownTimer;
import app.auth.verify.SendOtpCoroutine;
import app.auth.verify.VerifyClickListener;
import app.auth.verify.VerifyFragmentBase;
import app.base.ui.ViewBindingFragment;
import app.cashier.callbacks.ClickDispatcher;
import app.cashier.callbacks.ClickHandler;
import app.cashier.callbacks.EditorActionHandler;
import app.ui.binding.FragmentVerifyBinding;
import app.view.helpers.UiUtils;

import kotlin.jvm.functions.Function3;

import result.Result;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Second sign-in step: the code the backend sent to the phone from the register step. Opening the
 * screen asks for the first code; resending is offered once the countdown ends. A checked code
 * stores the session, and the launcher then routes the signed-in app.
 */
public final class VerifyFragment extends VerifyFragmentBase<FragmentVerifyBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final ViewModelLazy viewModel;
    public ResendCountDownTimer timer;

    public VerifyFragment() {
        super();
        final OwnerProducer ownerProducer = new OwnerProducer(this);
        // The view model is created lazily through an owner producer built from this fragment, so
        // its store and factory both come from the fragment; getViewModel creates it on the first
        // call.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyViewModel.class),
                new ViewModelStoreProducer(ownerProducer), new FactoryProducer(ownerProducer, this));
    }

    public final VerifyViewModel getViewModel() {
        return (VerifyViewModel) viewModel.getValue();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentVerifyBinding> getBindingInflater() {
        return FragmentVerifyBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without an arguments bundle.
        binding.tvPhone.setText(requireArguments().getString("phone"));
        observeWithViewLifecycle(getViewModel().mutableAuth, event -> onChecked((DataEvent<Auth>) event));
        observeWithViewLifecycle(getViewModel().mutableResend, event -> {
            // Only an event that carries data restarts the countdown; events without data leave
            // the resend text as it is.
            if (((DataEvent<?>) event).getData() != null) {
                startCountDown();
            }
        });
        binding.btnVerify.setOnClickListener(new ClickHandler(1, this));
        binding.etCode.setOnEditorActionListener(new EditorActionHandler(this, 1));
        binding.tvResend.setOnClickListener(new ClickDispatcher(1, this));
        binding.root.setOnClickListener(new VerifyClickListener());
        // Sending only when there is no saved state keeps a rotation or other recreation from
        // requesting a new code, while the countdown below still restarts, so a recreated screen
        // waits a full period again.
        if (savedInstanceState == null) {
            new SendOtpCoroutine(getViewModel(), false).launch(ViewModelKt.getViewModelScope(getViewModel()));
        }
        startCountDown();
    }

    public final void verify() {
        // Surrounding whitespace is trimmed, so a code made only of spaces counts as empty and is
        // rejected.
        String code = StringsKt.trim(String.valueOf(binding.etCode.getText())).toString();
        if (code.isEmpty()) {
            binding.inputCode.setError(getString(com.cyvelin.cashier.R.string.error_code));
            UiUtils.vibrate(binding.root);
            return;
        }
        // The previous error is cleared before the request so an old failure is not left showing
        // while the new check runs.
        binding.inputCode.setError(null);
        UiUtils.hideKeyboard(binding.root);
        new CheckOtpCoroutine(getViewModel(), code).launch(ViewModelKt.getViewModelScope(getViewModel()));
    }

    private void onChecked(DataEvent<Auth> event) {
        // The button and progress indicator follow the event's loading state before its result is
        // read.
        ViewBindingFragment.bindLoadingState(binding.btnVerify, event, binding.progressCircular);
        Result.Failure error = event.getError();
        // Data takes precedence over an error; SplashActivity is started and this activity
        // finished, so back does not return to the code screen.
        if (event.getData() != null) {
            startActivity(new Intent(requireContext(), SplashActivity.class));
            requireActivity().finish();
        } else if (error != null) {
            // A failure without its own message falls back to the generic code error string.
            binding.inputCode.setError(error.message != null ? error.message : getString(com.cyvelin.cashier.R.string.error_code));
            UiUtils.vibrate(binding.root);
        }
    }

    /** The resend text stays disabled until the 60 s countdown ends. */
    private void startCountDown() {
        binding.tvResend.setEnabled(false);
        binding.tvResend.setAlpha(0.5f);
        // The old timer is cancelled first so that two timers never tick against the same resend
        // text.
        if (timer != null) {
            timer.cancel();
        }
        timer = new ResendCountDownTimer(this);
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view is destroyed so no tick reaches the fragment
        // after its binding is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
