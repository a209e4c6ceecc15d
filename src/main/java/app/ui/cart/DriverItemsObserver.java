/*
 * Rebuilds the customer sheet's driver data each time the observed list of drivers with their
 * orders changes. One pass over the items fills a list of drivers for the view model and a
 * matching list of names. A new ArrayAdapter over the names is stored on the sheet and, if the
 * sheet's binding is present, set on the driver field. A null emission leaves both lists empty, so
 * the view model and the drop-down are emptied, not kept.
 */
package app.ui.cart;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.tuples.DriverWithOrders;

import com.cyvelin.cashier.databinding.SheetCustomerBinding;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.ui.cart.CustomerSheet;
import com.cyvelin.cashier.ui.drivers.DriversViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer sheet: keeps the loaded drivers on the view model (the print button matches the typed
 * name against them) and offers their names in the driver field's drop-down.
 */
public final class DriverItemsObserver implements Observer<List<DriverWithOrders>> {
    /**
     * Read on every change for its view model, context and binding; the observer also writes back
     * the sheet's driversAdapter field.
     */
    public final CustomerSheet sheet;

    public DriverItemsObserver(CustomerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(List<DriverWithOrders> items) {
        List<Driver> drivers = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (DriverWithOrders item : items) {
                drivers.add(item.driver);
                names.add(item.driver.getName());
            }
        }
        ((DriversViewModel) sheet.driversViewModel.getValue()).driverList = drivers;
        // requireContext throws IllegalStateException when the sheet has no context, so a change
        // delivered after the sheet is detached fails at this line.
        sheet.driversAdapter = new ArrayAdapter<>(sheet.requireContext(), android.R.layout.simple_list_item_1, names);
        SheetCustomerBinding binding = (SheetCustomerBinding) sheet.binding;
        // With a null binding, or a field whose getEditText is not an AutoCompleteTextView, the
        // new adapter is only stored on the sheet and is not attached.
        EditText driverField = binding == null ? null : binding.inputDrivers.getEditText();
        if (driverField instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) driverField).setAdapter(sheet.driversAdapter);
        }
    }
}
