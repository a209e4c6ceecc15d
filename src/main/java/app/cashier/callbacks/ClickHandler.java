/*
 * Routes clicks from many screens through one listener type. The constructor stores a case number
 * and a target object, and onClick switches on that number, casts the target to the screen type
 * the case expects and calls into it. The caller must pair the case number with the right target,
 * since a mismatched target only fails with ClassCastException when the view is clicked. Cases 0
 * to 3 and 5 to 11 each have a branch; any other value, 4 included, lands in the default branch,
 * which treats the target as a StatsTypeSheet. Each branch returns straight after its work, so no
 * case falls through.
 */
package app.cashier.callbacks;

import androidx.viewbinding.ViewBinding;

import kotlin.Pair;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService;
import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.User;
import com.cyvelin.cashier.ui.auth.register.RegisterFragment;
import com.cyvelin.cashier.ui.auth.verify.VerifyFragment;
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;
import com.cyvelin.cashier.ui.cart.CartFragment;
import com.cyvelin.cashier.ui.cart.CartViewModel;
import com.cyvelin.cashier.ui.drivers.add.DriverEditFragment;
import com.cyvelin.cashier.ui.drivers.list.DriversFragment;
import com.cyvelin.cashier.ui.edit.EditFragment;
import com.cyvelin.cashier.ui.home.premium.PremiumSheet;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import com.cyvelin.cashier.ui.settings.KitchenPrinterSheet;
import com.cyvelin.cashier.ui.settings.SettingsViewModel;
import com.cyvelin.cashier.ui.stats.StatsTypeSheet;


import com.cyvelin.cashier.databinding.DriversBinding;
import com.cyvelin.cashier.databinding.SheetKitchenPrinterBinding;

import app.preferences.OrderInfo;
import app.preferences.AppScheduler;
import app.preferences.ReceiptText;

import app.drivers.DriverEditDirections;


import app.main.jobs.NotifyMainActivityTask;

import app.ui.listeners.BluetoothPrinterOptionSheet;

import app.model.BluetoothPrinter;

import app.cashier.order.OrderPrintingData;

import app.cashier.orders.OrderDetailsPrintJob;

import app.printer.ReceiptPrinter;

import app.session.sync.PreferencesHolder;

import app.settings.coroutines.AppRestarter;

import storage.PreferencesStorage;

import app.view.helpers.UiUtils;

import java.util.List;

// Runs the click action selected by caseId on the screen passed as target.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int caseId;
    public final Object target;


    public ClickHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                RegisterFragment fragment = (RegisterFragment) target;
                fragment.register();
                return;
            }
            case 1: {
                VerifyFragment fragment = (VerifyFragment) target;
                fragment.verify();
                return;
            }

            case 2: {
                BluetoothActivity activity = (BluetoothActivity) target;
                BluetoothService service = activity.getBluetoothService();
                BluetoothPrinter printer = activity.getViewModel().selectedPrinter;
                String address;
                // A missing printer and a printer without a MAC both reduce to an empty address,
                // so connect always gets a non-null string.
                if (printer == null || (address = printer.mac) == null) {
                    address = "";
                }
                service.connect(address);
                return;
            }

            case 3: {
                BluetoothPrinterOptionSheet sheet = (BluetoothPrinterOptionSheet) target;
                sheet.onOptionSelected.invoke(sheet.printerType);
                return;
            }

            case 5: {
                CartFragment fragment = (CartFragment) target;
                // Kotlin default-argument helper: mask 2 sets the second parameter's bit, so the
                // null passed there is ignored and that parameter's declared default is used; the
                // first argument is true.
                CartViewModel.checkout$default(fragment.getCartViewModel(), true, null, 2);
                return;
            }

            case 6: {
                DriversFragment fragment = (DriversFragment) target;
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                // The details pane only exists in the two-pane layout.
                if (((DriversBinding) binding).detailsView != null) {
                    FragmentManager manager = fragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    // Both branches open the driver editor with a null driver: here as the
                    // "driver" argument of the child fragment, and below through
                    // DriverEditDirections.
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("driver", null));
                    transaction.setReorderingAllowed(true);
                    // replace swaps out whatever already sits in details_view, so repeated clicks
                    // keep a single editor in the pane.
                    transaction.replace(R.id.details_view, DriverEditFragment.class, bundle);
                    transaction.commit();
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new DriverEditDirections(null));
                }
                return;
            }

            case 7: {
                EditFragment fragment = (EditFragment) target;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new app.di.EditPagerNavAction(true, null, null));
                return;
            }

            case 8: {
                PremiumSheet sheet = (PremiumSheet) target;
                androidx.viewbinding.ViewBinding binding = sheet.binding;
                ((com.cyvelin.cashier.databinding.SheetPremiumBinding) binding).btnRequestSub.performLongClick();
                return;
            }

            case 9: {
                MainActivity activity = (MainActivity) target;
                // The task runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before it ends.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifyMainActivityTask());
                return;
            }

            case 10: {
                OrderDetailsFragment fragment = (OrderDetailsFragment) target;
                List<OrderItem> items = fragment.orderItems;
                // The order id, table id and type come from the fragment's navigation arguments,
                // while items, user and driver come from fields it already holds.
                int id = fragment.getOrderArgs().order.getId();
                int tableId = fragment.getOrderArgs().order.getTableId();
                Integer orderType = fragment.getOrderArgs().order.getOrderType();
                OrderType type = OrderType.Companion.fromType(orderType);
                User user = fragment.user;
                // Both the receipt-text and the order-info settings are read fresh from the
                // repository's preferences at click time.
                ReceiptText userConfig = fragment.getOrdersViewModel().orderRepository.preferences.receiptText();
                OrderInfo appConfig = fragment.getOrdersViewModel().orderRepository.preferences.orderInfo();
                Driver driver = fragment.driver;
                OrderPrintingData data = new OrderPrintingData(items, id, Integer.valueOf(tableId), 0, user, type, userConfig, appConfig, driver, 520);
                // On a POS device the order prints directly on the click thread; elsewhere the
                // print job runs as a coroutine in the fragment's lifecycle scope, which cancels
                // it if the fragment is destroyed.
                if (app.printer.PosDevice.isPosDevice()) {
                    ReceiptPrinter.printOrder(data);
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OrderDetailsPrintJob(fragment, data).invoke(continuation));
                }
                return;
            }

            case 11: {
                KitchenPrinterSheet sheet = (KitchenPrinterSheet) target;
                ViewBinding binding = sheet.binding;
                // With an empty IP field only an error is shown, and nothing is saved or
                // restarted.
                if (String.valueOf(((SheetKitchenPrinterBinding) binding).etIp.getText()).length() == 0) {
                    ((SheetKitchenPrinterBinding) sheet.binding).etIp.setError(sheet.getString(R.string.msg_empty_field));
                } else {
                    SettingsViewModel viewModel = (SettingsViewModel) sheet.viewModel.getValue();
                    String ip = String.valueOf(((SheetKitchenPrinterBinding) sheet.binding).etIp.getText());
                    // Example: "9100" parses to 9100, while "" or "91a0" gives null.
                    Integer parsedPort = kotlin.text.StringsKt.toIntOrNull(String.valueOf(((SheetKitchenPrinterBinding) sheet.binding).etPort.getText()));
                    // Falls back to the default printer port when the field is not a number.
                    int port = parsedPort == null ? 9100 : parsedPort.intValue();
                    SheetKitchenPrinterBinding printerBinding = (SheetKitchenPrinterBinding) sheet.binding;
                    // With no button checked the group reports -1, findViewById(-1) yields null,
                    // and the type is saved as an empty string.
                    RadioButton button = printerBinding.rgPrinterType.findViewById(printerBinding.rgPrinterType.getCheckedRadioButtonId());
                    String printerType = button == null ? "" : button.getText().toString();
                    PreferencesHolder repository = viewModel.settingsRepository;
                    AppScheduler store = repository.preferencesManager;
                    // The stored receipt-text settings are loaded, only the three kitchen-printer
                    // fields are changed, and the whole object is saved back under "User_Key_V2",
                    // so its other fields keep their values.
                    ReceiptText config = store.receiptText();
                    config.kitchenPrinterIp = ip;
                    config.kitchenPrinterPort = port;
                    config.kitchenPrinterType = printerType;
                    PreferencesStorage.save(store.preferences, "User_Key_V2", config);
                    Toast.makeText(sheet.requireActivity(), R.string.restart_app, Toast.LENGTH_SHORT).show();
                    // The toast shows first; 2000 ms later the AppRestarter built with this sheet
                    // runs.
                    UiUtils.runDelayed(2000L, new AppRestarter(sheet));
                }
                return;
            }

            default: {
                StatsTypeSheet sheet = (StatsTypeSheet) target;
                // The choice is left as "MONTHLY" under "KEY" in the saved-state handle of the
                // screen below, where it can be read after this sheet is dismissed.
                androidx.navigation.fragment.NavHostFragment.findNavController(sheet).getPreviousBackStackEntry().getSavedStateHandle().set("KEY", "MONTHLY");
                sheet.dismiss();
                return;
            }

        }
    }
}
