package com.cyvelin.cashier.ui.drivers.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.adapter.DriverAdapter;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickHandler;
import app.di.OrdersNavAction;
import app.drivers.DelayedNavigationLambda;
import app.drivers.DriverActionsSheetDirections;
import app.drivers.HiltViewBindingFragment;
import app.view.ViewUtils;

import com.cyvelin.cashier.databinding.DriversBinding;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.ui.drivers.DriversViewModel;

import drivers.DriversLoadCoroutine;

import events.DriverClickEvent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Drivers list (admin only): each driver with the total of today's orders. A tap opens the
 * driver's orders, a long press the edit/delete sheet, the add button the editor (beside the list
 * on two-pane screens). The sheet's "EDIT" result reopens the editor for the selected driver.
 */
public final class DriversFragment extends HiltViewBindingFragment<DriversBinding> {
    public static final int defaultRequestCode = 0;

    public final ViewModelLazy viewModel;

    public final DriverAdapter driverAdapter;

    public DriversFragment() {
        // Scoped to this fragment, so selectedDriver survives while the actions sheet is shown.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DriversViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        driverAdapter = new DriverAdapter(event -> {
            if (event instanceof DriverClickEvent.DriverSingleClick) {
                // The driver's orders: the orders list filtered by this driver
                Driver driver = ((DriverClickEvent.DriverSingleClick) event).driver;
                NavHostFragment.findNavController(this).navigate(new OrdersNavAction(driver));
            } else if (event instanceof DriverClickEvent.DriverLongClick) {
                Driver driver = ((DriverClickEvent.DriverLongClick) event).driver;
                getViewModel().selectedDriver = driver;
                NavHostFragment.findNavController(this).navigate(new DriverActionsSheetDirections(driver));
            }
            return Unit.INSTANCE;
        });
    }

    public final DriversViewModel getViewModel() {
        return (DriversViewModel) viewModel.getValue();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, DriversBinding> getBindingInflater() {
        return DriversBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewUtils.setupRecycler(binding.driversList, driverAdapter, false, null);
        binding.addButton.setOnClickListener(new ClickHandler(6, this));
        getViewModel().driverItems.observe(getViewLifecycleOwner(), new CallbackDispatcher(3, this));
        DriversViewModel model = getViewModel();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DriversLoadCoroutine(model).invoke(continuation));
        // "Edit" in the driver actions sheet
        FragmentKt.setFragmentResultListener(this, "EDIT", new DelayedNavigationLambda(this));
    }
}
