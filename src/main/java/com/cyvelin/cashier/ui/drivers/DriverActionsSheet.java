/*
 * Shows a sheet of actions for one driver and wires its edit and delete buttons to this sheet. The
 * view comes from SheetBindingInflater. The DriversViewModel and the navigation arguments are both
 * built lazily and are resolved on first getValue, not in the constructor.
 */
package com.cyvelin.cashier.ui.drivers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.cyvelin.cashier.databinding.SheetDriverActionsBinding;

import app.cashier.callbacks.ClickDispatcher;

import driver.BaseDriverActionsSheet;
import driver.DriverActionsSheetArgs;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.listeners.ScreenClickListener;

import androidx.navigation.NavArgsLazy;

public final class DriverActionsSheet extends BaseDriverActionsSheet<SheetDriverActionsBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final ViewModelLazy viewModel;
    public final NavArgsLazy<DriverActionsSheetArgs> args;

    public DriverActionsSheet() {
        SheetOwnerProvider ownerProvider = new SheetOwnerProvider(this);
        // SheetOwnerProvider returns this sheet, and both the store provider and the factory
        // provider use it. The view model therefore lives in this sheet's own ViewModelStore, so
        // it is not the instance DriverEditFragment obtains.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DriversViewModel.class), new SheetViewModelStoreProvider(ownerProvider), new SheetFactoryProvider(ownerProvider, this));
        // The arguments are parsed from the fragment's bundle on first access, and
        // SheetArgsProvider throws IllegalStateException if the bundle is null.
        args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DriverActionsSheetArgs.class), new SheetArgsProvider(this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetDriverActionsBinding> getBindingInflater() {
        // Returns the one stateless shared inflater, so no new object is made per view.
        return SheetBindingInflater.INSTANCE;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        showListenerEnabled = true;
        SheetDriverActionsBinding sheetBinding = (SheetDriverActionsBinding) binding;
        // Both click listeners receive this sheet, along with the integer each constructor is
        // given.
        sheetBinding.btnEdit.setOnClickListener(new ScreenClickListener(3, this));
        sheetBinding.btnDelete.setOnClickListener(new ClickDispatcher(6, this));
    }
}
