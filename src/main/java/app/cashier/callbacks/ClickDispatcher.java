/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind chosen at
 * construction picks a branch in onClick, and that branch casts the stored target to the screen
 * type it expects and acts on it. A branch may navigate, start a picker or activity launcher,
 * validate form fields and hand a built model to a view-model coroutine, or post a result to an
 * earlier screen and dismiss a sheet. Long-running work is started in the owning view model's
 * viewModelScope, and onClick returns without waiting for it. Kind and target must be paired at
 * construction, or the cast fails only when the view is clicked.
 */
package app.cashier.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.auth.verify.SendOtpCoroutine;
import app.cashier.order.OrderPrintingData;
import app.cashier.orders.PrintToNetworkCoroutine;
import app.di.EditPagerNavAction;
import app.edit.ui.EditCategoryFragment;
import app.edit.ui.EditProductFragment;
import app.edit.ui.InsertCategoryTask;
import app.edit.ui.UpdateCategoryTask;
import app.home.SendToKitchenPrinterTask;
import app.model.OrderTypeItem;
import com.cyvelin.cashier.databinding.FragmentEditCategoryBinding;
import com.cyvelin.cashier.databinding.FragmentEditDriverBinding;
import com.cyvelin.cashier.databinding.SheetExpenseBinding;
import com.cyvelin.cashier.databinding.SheetCustomerBinding;
import app.ui.expenses.AddExpenseSheetArgs;
import app.ui.listeners.RequestBluetoothPermissionSheet;
import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.misc.CustomerInfoResult;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.Expense;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.User;
import com.cyvelin.cashier.ui.auth.register.RegisterFragment;
import com.cyvelin.cashier.ui.auth.verify.VerifyFragment;
import com.cyvelin.cashier.ui.auth.verify.VerifyViewModel;
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;
import com.cyvelin.cashier.ui.cart.CartFragment;
import com.cyvelin.cashier.ui.cart.CustomerSheet;
import com.cyvelin.cashier.ui.crash.CrashActivity;
import com.cyvelin.cashier.ui.drivers.DriverActionsSheet;
import com.cyvelin.cashier.ui.drivers.DriversViewModel;
import com.cyvelin.cashier.ui.drivers.add.DriverEditFragment;
import com.cyvelin.cashier.ui.edit.EditViewModel;
import com.cyvelin.cashier.ui.expenses.ExpensesFragment;
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel;
import com.cyvelin.cashier.ui.expenses.add.AddExpenseSheet;
import com.cyvelin.cashier.ui.home.HomeFragment;
import com.cyvelin.cashier.ui.home.HomeViewModel;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import com.cyvelin.cashier.ui.orders.OrdersViewModel;
import com.cyvelin.cashier.ui.settings.SettingsSheet;
import com.cyvelin.cashier.ui.settings.TablesCountSheet;
import com.cyvelin.cashier.ui.stats.StatsFragment;
import com.cyvelin.cashier.ui.stats.StatsTypeSheet;
import com.cyvelin.cashier.ui.tables.TablesFragment;

import backup.DatabaseBackup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import driver.DriverActionTask;
import driver.DriverActionsSheetArgs;
import driver.SaveDriverTask;
import driver.SubmitDataContinuation;


import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;



import app.preferences.OrderInfo;
import app.preferences.ReceiptText;

import kotlin.text.StringsKt;

import kotlin.Pair;

import ui.dialogs.ExpenseSheetArgs;

import validation.ValidationResult;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch run by onClick. Values 0 to 18 each have their own case, and every other
     * value takes the default branch, which expects a TablesFragment.
     */
    public final int kind;
    /**
     * The screen, sheet or activity the click acts on. Its runtime type must match the cast in the
     * branch chosen by kind, or onClick throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int id, Object ctx) {
        this.kind = id;
        this.target = ctx;
    }

    @Override
    public final void onClick(View v) {

        switch (this.kind) {

            case 0:
                RegisterFragment exchangeAddressCallAction = (RegisterFragment) this.target;
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. If no activity can handle the intent, startActivity throws
                // and the catch shows the same number in a long toast instead.
                try {
                    Uri dialUri = Uri.fromParts("tel", "07000000000", null);
                    exchangeAddressCallAction.startActivity(new Intent("android.intent.action.DIAL", dialUri));
                } catch (Exception e) {
                    Toast.makeText(exchangeAddressCallAction.requireActivity(), "07000000000", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                VerifyFragment requestOtpFromAction = (VerifyFragment) this.target;
                VerifyViewModel verifyViewModel = requestOtpFromAction.getViewModel();
                // The coroutine runs in the view model's scope, not the fragment's. It keeps going
                // if the fragment is recreated and is cancelled when the view model is cleared.
                // The true flag is passed as it stands.
                new SendOtpCoroutine(verifyViewModel, true).launch(ViewModelKt.getViewModelScope(verifyViewModel));
                break;
            case 2:
                RequestBluetoothPermissionSheet cancelPermissionAction = (RequestBluetoothPermissionSheet) this.target;
                // onCancel is a function value held by the sheet. Invoking it first lets the
                // sheet's owner react to the cancel, and the sheet is then closed whatever the
                // callback did.
                cancelPermissionAction.onCancel.invoke();
                cancelPermissionAction.dismiss();
                break;
            case 3:
                CartFragment cartFragment = (CartFragment) this.target;
                int tableIndex1Two = CartFragment.NO_FLAGS;
                HomeViewModel cartHomeViewModel = cartFragment.getHomeViewModel();
                // The table id comes from the fragment's navigation arguments and is the only
                // input, besides the view model, given to SendToKitchenPrinterTask.
                int kitchenTableId = cartFragment.getArgs().tableId;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(cartHomeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SendToKitchenPrinterTask(cartHomeViewModel, kitchenTableId).invoke(continuation));
                break;
            case 4:
                CustomerSheet customerSheet = (CustomerSheet) this.target;
                SheetCustomerBinding customerBinding = (SheetCustomerBinding) customerSheet.binding;
                // A blank phone is accepted. A non-blank one must be 11 digits: 07, then 3–9, then
                // eight more, e.g. "07712345678". The trimmed text is tested, matching the stored
                // value.
                if (!StringsKt.isBlank(String.valueOf(customerBinding.etPhone.getText()))) {
                    String phoneInput = StringsKt.trim(String.valueOf(customerBinding.etPhone.getText())).toString();
                    Pattern phonePattern = Pattern.compile("^07[3-9][0-9]{8}$");
                    if (!phonePattern.matcher(phoneInput).matches()) {
                        ((SheetCustomerBinding) customerSheet.binding).inputPhone
                                .setError("\u0627\u062f\u062e\u0644 \u0631\u0642\u0645 \u064a\u0628\u062f\u0623 \u0628 07");
                        // Returning here leaves the sheet open with the phone error shown. No
                        // result is posted.
                        return;
                    }
                }
                ((SheetCustomerBinding) customerSheet.binding).inputPhone.setError(null);
                Pair[] resultPairs = new Pair[1];
                // Name, phone and location are all trimmed, so a blank phone is stored as an empty
                // string.
                String nameKey = StringsKt.trim(String.valueOf(customerBinding.etName.getText())).toString();
                String phoneKey = StringsKt.trim(String.valueOf(customerBinding.etPhone.getText())).toString();
                String addressKey = StringsKt.trim(String.valueOf(customerBinding.etLocation.getText())).toString();
                // The User is stamped with the current time and gets id 0.
                User userInfo = new User(
                    nameKey,
                    phoneKey,
                    addressKey,
                    java.util.Calendar.getInstance().getTime(),
                    0
                );
                Iterator<OrderTypeItem> orderTypeIterator = customerSheet.orderTypeAdapter.items.iterator();
                OrderTypeItem selectedOrderType;
                // first order type marked as selected, if any
                do {
                    if (!orderTypeIterator.hasNext()) {
                        selectedOrderType = null;
                        break;
                    }
                    selectedOrderType = orderTypeIterator.next();
                } while (!selectedOrderType.isSelected);
                OrderType orderTypeKey;
                // If no item is selected, or the selected item has a null orderType, DINE_IN is
                // used. Example: items [A unselected, B selected] gives B's type, and no selection
                // gives DINE_IN.
                if (selectedOrderType == null) {
                    orderTypeKey = null;
                } else {
                    orderTypeKey = selectedOrderType.orderType;
                }
                if (orderTypeKey == null) {
                    orderTypeKey = OrderType.DINE_IN;
                }
                // Takes the first driver whose name exactly equals the drivers field text. The
                // text is not trimmed and the match is case-sensitive. With no match, driverKey
                // stays null and the result carries no driver.
                Iterator<Driver> driverIterator = ((DriversViewModel) customerSheet.driversViewModel.getValue()).driverList.iterator();
                Driver driverKey = null;
                while (driverIterator.hasNext()) {
                    Driver candidateDriver = driverIterator.next();
                    String candidateName = candidateDriver.getName();
                    EditText driverEditText = customerBinding.inputDrivers.getEditText();
                    if (Intrinsics.areEqual(candidateName, String.valueOf(driverEditText == null ? null : driverEditText.getText()))) {
                        driverKey = candidateDriver;
                        break;
                    }
                }
                CustomerInfoResult customerInfoResult = new CustomerInfoResult(userInfo, orderTypeKey, driverKey);
                // The bundle holds a single entry: the CustomerInfoResult under the key
                // "USER_KEY".
                resultPairs[0] = new Pair<>("USER_KEY", customerInfoResult);
                // Delivered through the Fragment Result API under request key "REQUEST_USER_KEY".
                // Only a listener registered for that key receives it. The sheet is then
                // dismissed.
                androidx.fragment.app.FragmentKt.setFragmentResult(customerSheet, "REQUEST_USER_KEY", androidx.core.os.BundleKt.bundleOf(resultPairs));
                customerSheet.dismiss();
                break;
            case 5:
                CrashActivity onClickScanAction = (CrashActivity) this.target;
                // A new DatabaseBackup is made on every click and stored in the activity's
                // crashLogger field. It is given the activity's database before the export
                // launcher starts, and the launcher itself receives only the name from fileName().
                DatabaseBackup exportBackupAction = new DatabaseBackup(onClickScanAction);
                onClickScanAction.crashLogger = exportBackupAction;
                AppDatabase dbAction = onClickScanAction.database;
                exportBackupAction.database = dbAction;
                String backupFileName = exportBackupAction.fileName();
                onClickScanAction.exportLauncher.launch(backupFileName);
                break;
            case 6:
                DriverActionsSheet driverActionsSheet = (DriverActionsSheet) this.target;
                DriversViewModel actionsViewModel = (DriversViewModel) driverActionsSheet.viewModel.getValue();
                // The driver comes from the sheet's navigation arguments, so the task acts on the
                // driver the sheet was opened for.
                Driver selectedDriver = ((DriverActionsSheetArgs) driverActionsSheet.args.getValue()).driver;
                // dismiss is called right after launching the task, not after it finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(actionsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DriverActionTask(actionsViewModel, selectedDriver).invoke(continuation));
                driverActionsSheet.dismiss();
                break;
            case 7:
                DriverEditFragment initListenersDriverAdd = (DriverEditFragment) this.target;
                DriversViewModel driverViewModel = (DriversViewModel) initListenersDriverAdd.viewModel.getValue();
                FragmentEditDriverBinding fragmentBinding = (FragmentEditDriverBinding) initListenersDriverAdd.binding;
                // The name is not trimmed and only an empty string fails, so a name made only of
                // spaces passes and is saved as typed.
                String driverName = String.valueOf(fragmentBinding.etName.getText());
                ValidationResult driverNameResult;
                if (driverName.length() == 0) {
                    Integer emptyNameError = R.string.error_field_empty;
                    driverNameResult = new ValidationResult(false, emptyNameError);
                } else {
                    driverNameResult = new ValidationResult();
                }
                // The results are put in a list and scanned for any unsuccessful entry. With one
                // rule the list has one element, so hasError is simply the negation of
                // driverNameResult.successful.
                List driverNameResultList = CollectionsKt.listOf(driverNameResult);
                boolean hasError = false;
                Iterator resultIterator = driverNameResultList.iterator();
                while (resultIterator.hasNext()) {
                    if (!((ValidationResult) resultIterator.next()).successful) {
                        hasError = true;
                        break;
                    }
                }
                if (hasError) {
                    // On failure, the failing result goes to SubmitDataContinuation in the view
                    // model's scope, and no driver is built or saved.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(driverViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitDataContinuation(driverViewModel, driverNameResult, null));
                } else {
                    // On success, an event is posted to the view model's events first. Then a
                    // Driver with the current time and id 0 is saved by SaveDriverTask.
                    driverViewModel.events.setValue(new validation.ValidationLimits(null, 3));
                    Driver newDriver = new Driver(
                        driverName,
                        java.util.Calendar.getInstance().getTime(),
                        0
                    );
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(driverViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SaveDriverTask(driverViewModel, newDriver).invoke(continuation));
                }
                break;
            case 8:
                EditCategoryFragment initListenersCategoryEdit = (EditCategoryFragment) this.target;
                Editable editableTextInput = ((FragmentEditCategoryBinding) initListenersCategoryEdit.binding).etName.getText();
                // A null or blank name shows the error and stops. The colour is checked only after
                // the name passes.
                if (editableTextInput == null || StringsKt.isBlank(editableTextInput)) {
                    ((FragmentEditCategoryBinding) initListenersCategoryEdit.binding).inputName.setError(initListenersCategoryEdit.getString(R.string.error_empty));
                } else {
                    ((FragmentEditCategoryBinding) initListenersCategoryEdit.binding).inputName.setError(null);
                    ColorAdapter colorAdapterEdit = initListenersCategoryEdit.colorsAdapter;
                    // With no colour selected, the colour list is shaken and nothing is saved or
                    // reset.
                    if (colorAdapterEdit.getSelectedColor() == null) {
                        RecyclerView rvColorsEdit = ((FragmentEditCategoryBinding) initListenersCategoryEdit.binding).rvColors;
                        app.edit.ui.FieldShake.shake(rvColorsEdit);
                    } else {
                        // A non-null category means an edit: its id is carried into the new
                        // Category passed to UpdateCategoryTask. Otherwise a Category with id 0
                        // goes to InsertCategoryTask. Both use the untrimmed name text.
                        if (initListenersCategoryEdit.category != null) {
                            EditViewModel categoryViewModelEdit = (EditViewModel) initListenersCategoryEdit.viewModel.getValue();
                            String categoryName = String.valueOf(((FragmentEditCategoryBinding) initListenersCategoryEdit.binding).etName.getText());
                            ColorAdapter selectedColorAdapter = initListenersCategoryEdit.colorsAdapter;
                            String selectedColor = selectedColorAdapter.getSelectedColor();
                            Category editedCategory = initListenersCategoryEdit.category;
                            int categoryId = editedCategory.getId();
                            Category updatedCategory = new Category(
                                categoryName,
                                null,
                                selectedColor,
                                categoryId
                            );
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(categoryViewModelEdit), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateCategoryTask(categoryViewModelEdit, updatedCategory).invoke(continuation));
                        } else {
                            EditViewModel newCategoryViewModel = (EditViewModel) initListenersCategoryEdit.viewModel.getValue();
                            String newCategoryName = String.valueOf(((FragmentEditCategoryBinding) initListenersCategoryEdit.binding).etName.getText());
                            ColorAdapter newColorAdapter = initListenersCategoryEdit.colorsAdapter;
                            String newCategoryColor = newColorAdapter.getSelectedColor();
                            Category newCategory = new Category(
                                newCategoryName,
                                null,
                                newCategoryColor,
                                0
                            );
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(newCategoryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new InsertCategoryTask(newCategoryViewModel, newCategory).invoke(continuation));
                        }
                        // The toast and resetForm run right after the task is launched, not when
                        // it completes, so they appear whether or not the save later succeeds.
                        Toast.makeText(initListenersCategoryEdit.requireActivity(), initListenersCategoryEdit.getString(R.string.msg_success), Toast.LENGTH_SHORT).show();
                        initListenersCategoryEdit.resetForm();
                    }
                }
                break;
            case 9:
                EditProductFragment initListenersProductEdit = (EditProductFragment) this.target;
                androidx.activity.result.ActivityResultLauncher<String> productImageLauncher = initListenersProductEdit.pickImageLauncher;
                productImageLauncher.launch("image/*");
                break;
            case 10:
                ExpensesFragment expensesFragment = (ExpensesFragment) this.target;
                androidx.navigation.fragment.NavHostFragment.findNavController(expensesFragment).navigate(new ExpenseSheetArgs(null));
                break;
            case 11:
                AddExpenseSheet onConfirmButtonExpense = (AddExpenseSheet) this.target;
                // Examples: "abc" gives null from toIntOrNull, so the error shows; "100" is below
                // 250, so the error shows; "250" passes. Because the || chain short-circuits,
                // parseInt runs only after toIntOrNull has succeeded, so it cannot throw here.
                Editable editableAmount = ((SheetExpenseBinding) onConfirmButtonExpense.binding).etAmount.getText();
                // The amount must be non-blank and at least 250. Text that isn't a valid int
                // (letters, or beyond int range) also shows the error.
                if (editableAmount == null || StringsKt.isBlank(editableAmount)
                        || StringsKt.toIntOrNull(String.valueOf(((SheetExpenseBinding) onConfirmButtonExpense.binding).etAmount.getText())) == null
                        || Integer.parseInt(String.valueOf(((SheetExpenseBinding) onConfirmButtonExpense.binding).etAmount.getText())) < 250) {
                    ((SheetExpenseBinding) onConfirmButtonExpense.binding).inputAmount.setError(onConfirmButtonExpense.getString(R.string.msg_error_amount));
                } else {
                    Editable editableTitle = ((SheetExpenseBinding) onConfirmButtonExpense.binding).etDesc.getText();
                    // The description is checked only once the amount passes, so a single click
                    // sets at most one of the two errors.
                    if (editableTitle == null || StringsKt.isBlank(editableTitle)) {
                        ((SheetExpenseBinding) onConfirmButtonExpense.binding).inputDesc.setError(onConfirmButtonExpense.getString(R.string.msg_empty_field));
                    } else {
                        ExpensesViewModel summaryExpensesViewModel;
                        Expense summaryExpense;
                        // A null expense in the navigation arguments means a new entry with id 0.
                        // Otherwise the existing expense's id is reused in the new Expense object.
                        if (((AddExpenseSheetArgs) onConfirmButtonExpense.navArgs.getValue()).expense == null) {
                            summaryExpensesViewModel = (ExpensesViewModel) onConfirmButtonExpense.viewModel.getValue();
                            String expenseTitle = String.valueOf(((SheetExpenseBinding) onConfirmButtonExpense.binding).etDesc.getText());
                            // Parsing again cannot fail, because the same text already passed the
                            // integer check above.
                            int expenseAmount = Integer.parseInt(String.valueOf(((SheetExpenseBinding) onConfirmButtonExpense.binding).etAmount.getText()));
                            summaryExpense = new Expense(
                                expenseAmount,
                                expenseTitle,
                                java.util.Calendar.getInstance().getTime(),
                                0
                            );
                        } else {
                            summaryExpensesViewModel = (ExpensesViewModel) onConfirmButtonExpense.viewModel.getValue();
                            Expense existingExpense = ((AddExpenseSheetArgs) onConfirmButtonExpense.navArgs.getValue()).expense;
                            int expenseId = existingExpense == null ? 0 : existingExpense.getId();
                            String updatedTitle = String.valueOf(((SheetExpenseBinding) onConfirmButtonExpense.binding).etDesc.getText());
                            int updatedAmount = Integer.parseInt(String.valueOf(((SheetExpenseBinding) onConfirmButtonExpense.binding).etAmount.getText()));
                            // Both branches stamp the current time, so an edited expense gets the
                            // time of the edit rather than keeping its earlier one.
                            summaryExpense = new Expense(
                                updatedAmount,
                                updatedTitle,
                                java.util.Calendar.getInstance().getTime(),
                                expenseId
                            );
                        }
                        ExpensesViewModel savingViewModel = summaryExpensesViewModel;
                        Expense savedExpense = summaryExpense;
                        // Adding and editing both go through addExpenseCoroutine. Only the id
                        // inside the Expense tells them apart.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(savingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ui.dialogs.AddExpenseCoroutineKt.addExpenseCoroutine(savingViewModel, savedExpense, continuation));
                        // "EXPENSE_ADDED" is set to true right after the task is launched, before
                        // dismiss.
                        androidx.navigation.NavBackStackEntry previousEntry = androidx.navigation.fragment.NavHostFragment.findNavController(onConfirmButtonExpense).getPreviousBackStackEntry();
                        // The flag is written only when a previous back-stack entry exists. The
                        // screen below can read "EXPENSE_ADDED" from its SavedStateHandle.
                        if (previousEntry != null) previousEntry.getSavedStateHandle().set("EXPENSE_ADDED", Boolean.TRUE);
                        onConfirmButtonExpense.dismiss();
                    }
                }
                break;
            case 12:
                HomeFragment startSessionActionN = (HomeFragment) this.target;
                androidx.navigation.fragment.NavHostFragment.findNavController(startSessionActionN).navigate(new EditPagerNavAction(true, null, null));
                break;
            case 13:
                MainActivity onClickActionNR8 = (MainActivity) this.target;
                // BluetoothActivity is started through the activity's requestLauncher, so its
                // result comes back to that launcher's registered callback.
                onClickActionNR8.requestLauncher.launch(new Intent(onClickActionNR8, BluetoothActivity.class));
                break;
            case 14:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                List<OrderItem> printingOrderItems = orderDetailsFragment.orderItems;
                // Order id, table id and raw type all come from the order in the fragment's
                // arguments, and fromType maps the raw Integer to an OrderType.
                int orderId = orderDetailsFragment.getOrderArgs().order.getId();
                int orderTableId = orderDetailsFragment.getOrderArgs().order.getTableId();
                Integer rawOrderType = orderDetailsFragment.getOrderArgs().order.getOrderType();
                OrderType printingOrderType = OrderType.Companion.fromType(rawOrderType);
                User orderUser = orderDetailsFragment.user;
                // Receipt text and order info are read from the repository's preferences at click
                // time, so the printout reflects the settings current at that moment.
                ReceiptText receiptText = orderDetailsFragment.getOrdersViewModel().orderRepository.preferences.receiptText();
                OrderInfo orderInfo = orderDetailsFragment.getOrdersViewModel().orderRepository.preferences.orderInfo();
                Driver orderDriver = orderDetailsFragment.driver;
                Integer tableNumber = orderTableId;
                // The items, user and driver are the fragment's current fields. The literals 0 and
                // 520 are passed as they stand.
                OrderPrintingData printingData = new OrderPrintingData(
                    printingOrderItems,
                    orderId,
                    tableNumber,
                    0,
                    orderUser,
                    printingOrderType,
                    receiptText,
                    orderInfo,
                    orderDriver,
                    520
                );
                OrdersViewModel ordersViewModel = orderDetailsFragment.getOrdersViewModel();
                // Printing runs in the orders view model's scope, and the click returns at once
                // without waiting for the print to finish.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(ordersViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PrintToNetworkCoroutine(printingData).invoke(continuation));
                break;
            case 15:
                SettingsSheet onChangeImageSettings = (SettingsSheet) this.target;
                androidx.activity.result.ActivityResultLauncher<String> settingsImageLauncher = onChangeImageSettings.imagePickerLauncher;
                settingsImageLauncher.launch("image/*");
                break;
            case 16:
                TablesCountSheet tablesCountSheet = (TablesCountSheet) this.target;
                // The sheet does the saving itself, and this branch only forwards the click to it.
                tablesCountSheet.saveCount();
                break;
            case 17:
                StatsFragment statsFragment = (StatsFragment) this.target;
                // A global action id is used, so this navigation resolves from any destination in
                // the graph.
                androidx.navigation.fragment.NavHostFragment.findNavController(statsFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_premiumSheet));
                break;
            case 18:
                StatsTypeSheet onButtonClickStatsTypeSheet = (StatsTypeSheet) this.target;
                // Sends "DAILY" under "KEY" before the sheet is dismissed.
                androidx.navigation.fragment.NavHostFragment.findNavController(onButtonClickStatsTypeSheet).getPreviousBackStackEntry().getSavedStateHandle().set("KEY", "DAILY");
                onButtonClickStatsTypeSheet.dismiss();
                break;
            default:
                // Reached for kind 19 and for any kind outside 0 to 18. Here too the target must
                // really be a TablesFragment.
                TablesFragment totalNumberOfTablesTable = (TablesFragment) this.target;
                androidx.navigation.fragment.NavHostFragment.findNavController(totalNumberOfTablesTable).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_tablesCountSheet));
                break;
        }
    }
}
