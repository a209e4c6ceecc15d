/*
 * Shows the phone registration screen and starts registration through RegisterViewModel. The view
 * model is created lazily with this fragment as its store and factory owner, and its events are
 * observed for the view's lifetime. register() checks the trimmed phone number locally and shows
 * an error on a bad number. Otherwise it stores the number on the view model and launches the
 * registration coroutine with the device's Android ID.
 */
package com.cyvelin.cashier.ui.auth.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.cashier.callbacks.BaseHiltFragment;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickDispatcher;
import app.cashier.callbacks.ClickHandler;
import app.cashier.callbacks.EditorActionHandler;
import app.cashier.callbacks.KeyboardDismissListener;
import app.cashier.callbacks.RegisterCoroutineKt;

import com.cyvelin.cashier.databinding.FragmentRegisterBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.view.helpers.UiUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

@SuppressLint("HardwareIds")
public final class RegisterFragment extends BaseHiltFragment<FragmentRegisterBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final ViewModelLazy viewModel;

    public RegisterFragment() {
        super();
        final OwnerProducer ownerProducer = new OwnerProducer(this);
        // Both producers share one OwnerProducer, so the view model lives in this fragment's
        // store. Nothing is built until viewModel.getValue() is first called.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterViewModel.class),
                new ViewModelStoreProducer(ownerProducer), new FactoryProducer(ownerProducer, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentRegisterBinding> getBindingInflater() {
        return InflateRegisterBinding.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final class FinishOnBackPressed extends OnBackPressedCallback {

            FinishOnBackPressed(boolean enabled) {
                super(enabled);
            }

            @Override
            public final void handleOnBackPressed() {
                RegisterFragment.this.requireActivity().finish();
            }
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // While it is active, pressing back closes the activity rather than returning to an
        // earlier fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new FinishOnBackPressed(true));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observation is bound to the view lifecycle, so events are not delivered to a destroyed
        // view.
        observeWithViewLifecycle(((RegisterViewModel) viewModel.getValue()).events, new CallbackDispatcher(0, this));
        ((FragmentRegisterBinding) binding).btnRegister.setOnClickListener(new ClickHandler(0, this));
        ((FragmentRegisterBinding) binding).etPhone.setOnEditorActionListener(new EditorActionHandler(this, 0));
        ((FragmentRegisterBinding) binding).tvContactUs.setOnClickListener(new ClickDispatcher(0, this));
        ((FragmentRegisterBinding) binding).root.setOnClickListener(new KeyboardDismissListener());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((FragmentRegisterBinding) binding).inputPhone.setHint(com.cyvelin.cashier.R.string.phone_number);
    }

    public final void register() {
        String input = StringsKt.trim(String.valueOf(((FragmentRegisterBinding) binding).etPhone.getText())).toString();
        // The number must be exactly 11 digits: "07", then a digit from 3 to 9, then eight more.
        // "07901234567" passes, "07201234567" fails on its third digit, and "0790 123 4567" fails
        // because trim only strips the ends.
        Pattern compile = Pattern.compile("^07[3-9][0-9]{8}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(input, "input");
        if (!compile.matcher(input).matches()) {
            ((FragmentRegisterBinding) binding).inputPhone.setError(getString(com.cyvelin.cashier.R.string.error_phone));
            ConstraintLayout constraintLayout = ((FragmentRegisterBinding) binding).root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            UiUtils.vibrate(constraintLayout);
            // Returns before the view model is touched, so an invalid number never reaches the
            // coroutine.
            return;
        }
        ((FragmentRegisterBinding) binding).inputPhone.setError(null);
        ConstraintLayout constraintLayout2 = ((FragmentRegisterBinding) binding).parent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.parent");
        UiUtils.hideKeyboard(constraintLayout2);
        RegisterViewModel model = (RegisterViewModel) viewModel.getValue();
        Context context = getContext();
        // With no attached context, the resolver passed is null. The null check on the next line
        // throws if no ID comes back.
        String androidId = Settings.Secure.getString(context == null ? null : context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(\n             \u2026.ANDROID_ID\n            )");
        model.getClass();
        // The phone is stored before the launch, so the view model already holds it when the
        // coroutine runs.
        model.phone = input;
        // The coroutine runs in viewModelScope, so it outlives the view and is cancelled only when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterCoroutineKt.registerCoroutine(model, androidId, input, continuation));
    }
}
