/*
 * Edits an existing driver, or starts blank when the navigation argument holds no driver. The view
 * comes from EditBindingInflater, and the view model and arguments are built lazily in the same
 * way as in the actions sheet. onCreate copies the argument driver into the view model's
 * editedDriver, and onViewCreated fills the form, wires the add button and observes loading and
 * events.
 */
package com.cyvelin.cashier.ui.drivers.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.cyvelin.cashier.databinding.FragmentEditDriverBinding;

import app.cashier.callbacks.ClickDispatcher;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.ui.drivers.DriversViewModel;

import driveredit.BaseHiltFragment;
import driveredit.DriverEditFragmentArgs;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;


public final class DriverEditFragment extends BaseHiltFragment<FragmentEditDriverBinding> {
    public static final int DEFAULT_VALUE = 0;

    public final ViewModelLazy viewModel;
    public final NavArgsLazy<DriverEditFragmentArgs> args;

    public DriverEditFragment() {
        EditOwnerProvider ownerProvider = new EditOwnerProvider(this);
        // EditOwnerProvider returns this fragment, so the DriversViewModel is kept in this
        // fragment's own store and is separate from the sheet's instance.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DriversViewModel.class), new EditViewModelStoreProvider(ownerProvider), new EditFactoryProvider(ownerProvider, this));
        // Reads the fragment's arguments bundle on first access. A missing bundle makes
        // EditArgsProvider throw IllegalStateException.
        args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DriverEditFragmentArgs.class), new EditArgsProvider(this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditDriverBinding> getBindingInflater() {
        return EditBindingInflater.INSTANCE;
    }

    /**
     * Sets editedDriver right after super.onCreate, which is before onViewCreated, so the view
     * model holds the argument driver before the form is wired. The value may be null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DriversViewModel) viewModel.getValue()).editedDriver = args.getValue().driver;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The lazy has already parsed the arguments by the time onCreate runs, so this read reuses
        // the cached arguments object.
        Driver driverValue = args.getValue().driver;
        // With a driver, the name is filled in and the button is relabelled with update_driver.
        // With null, the field stays empty and the layout's own label is kept.
        if (driverValue != null) {
            ((FragmentEditDriverBinding) binding).etName.setText(driverValue.getName());
            ((FragmentEditDriverBinding) binding).btnAdd.setText(getString(R.string.update_driver));
        }
        ((FragmentEditDriverBinding) binding).btnAdd.setOnClickListener(new ClickDispatcher(7, this));
        // Observers are bound to the view's lifecycle, so they stay registered until the view is
        // destroyed.
        final int observerIndex = 4;
        ((DriversViewModel) viewModel.getValue()).loading.observe(getViewLifecycleOwner(), new DriverSavedObserver(this));
        ((DriversViewModel) viewModel.getValue()).events.observe(getViewLifecycleOwner(), new DriverNameErrorObserver(this));
    }
}
