/*
 * Opens the editor for the driver currently selected in the DriversFragment's view model, choosing
 * by layout. When the binding has a details view, it swaps DriverEditFragment into that pane;
 * otherwise it navigates with DriverEditDirections. It reads the fragment's binding when it runs,
 * so it must run while the fragment's view exists.
 */
package app.drivers;

import androidx.viewbinding.ViewBinding;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.databinding.DriversBinding;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.ui.drivers.add.DriverEditFragment;
import com.cyvelin.cashier.ui.drivers.list.DriversFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DriverEditLambda extends Lambda implements Function0 {
    public final DriversFragment $fragment;

    public DriverEditLambda(DriversFragment driversFragment) {
        super(0);
        this.$fragment = driversFragment;
    }

    @Override
    public final Object invoke() {
        ViewBinding binding = this.$fragment.binding;
        // Throws if the view is gone by the time the delayed call runs, since onDestroyView clears
        // binding.
        Intrinsics.checkNotNull(binding);
        if (((DriversBinding) binding).detailsView != null) {
            // Two-pane layout: show the editor next to the list
            FragmentManager manager = this.$fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            DriversFragment driversFragment = this.$fragment;
            FragmentTransaction transaction = manager.beginTransaction();
            Pair[] pairs = new Pair[1];
            Driver driver = driversFragment.getViewModel().selectedDriver;
            pairs[0] = new Pair<>("driver", driver);
            // The selected driver may be null; bundleOf stores it under the "driver" key either
            // way, the same key DriverEditDirections uses.
            Bundle bundle = BundleKt.bundleOf(pairs);
            // Reordering lets the fragment manager combine this replace with other pending
            // operations.
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.details_view, DriverEditFragment.class, bundle);
            transaction.commit();
        } else {
            DriversFragment driversFragment2 = this.$fragment;
            int requestCode = DriversFragment.defaultRequestCode;
            Driver driver2 = driversFragment2.getViewModel().selectedDriver;
            // Navigates through the fragment's own NavController, passing the selected driver
            // through even when it is null.
            NavHostFragment.findNavController(this.$fragment).navigate(new DriverEditDirections(driver2));
        }
        return Unit.INSTANCE;
    }
}
