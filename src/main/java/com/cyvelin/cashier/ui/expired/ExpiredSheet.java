/*
 * Shows the sheet_expired layout as a sheet the user cannot cancel and feeds it profile data from
 * a SettingsViewModel. The view model is built lazily from this fragment's store and default
 * factory through the provider lambdas. Once the view exists, a liveData block runs
 * getProfileCoroutine and ProfileObserver receives its values.
 */
package com.cyvelin.cashier.ui.expired;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveDataScope;

import com.cyvelin.cashier.ui.settings.SettingsViewModel;

import app.settings.coroutines.GetProfileCoroutineKt;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import com.cyvelin.cashier.databinding.SheetExpiredBinding;

import app.ui.base.ExpiredSheetBase;

public final class ExpiredSheet extends ExpiredSheetBase<SheetExpiredBinding> {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy viewModel;

    public ExpiredSheet() {
        super();
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // Both lambdas share one OwnerProvider, so the store and the factory both come from this
        // fragment. Nothing is built until the first getValue().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this));
        // The sheet cannot be dismissed by the user
        setCancelable(false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel.getValue();
        // With the 5000 ms timeout, the block keeps running for five seconds after the last
        // observer goes inactive, so a shorter stop does not restart the load.
        observeWithViewLifecycle(CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                (scope, continuation) -> GetProfileCoroutineKt.getProfileCoroutine(settingsViewModel, (LiveDataScope) scope, (Continuation) continuation)),
                new ProfileObserver(this));
    }


    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetExpiredBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

}
