package com.cyvelin.cashier.ui.expired;

import kotlinx.coroutines.flow.FlowKt;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.u0;
import androidx.lifecycle.o0_2;

import com.cyvelin.cashier.ui.settings.SettingsViewModel;

import app.settings.coroutines.GetProfileCoroutine;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;


import app.ui.binding.SheetExpiredBinding;

import app.ui.base.ExpiredSheetBase;

/**
 * Sheet the user cannot dismiss. Once its view exists, it collects the profile through the
 * settings view model.
 */
public final class ExpiredSheet extends ExpiredSheetBase<SheetExpiredBinding> {

    public static final int DEFAULT_VALUE = 0;

    public final o0_2 viewModel;

    public ExpiredSheet() {
        super();
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // The view model comes from this fragment's own store. Its factory is the owner's default
        // one, or the fragment's when the owner has none.
        this.viewModel = u0.g(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this));
        // The sheet cannot be dismissed by the user
        u0_2 = false;
        // The dialog may still be null here, so cancelability is set on it only when it exists.
        Dialog dialog = this.z0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }


    @Override
    public final void Q(View view) {
        F0 = true;
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel.getValue();
        collectFlow(FlowKt.flow(new GetProfileCoroutine(settingsViewModel, null)), new a0_2(7, this));
    }


    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetExpiredBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

}
