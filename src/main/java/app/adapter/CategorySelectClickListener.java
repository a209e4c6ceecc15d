/*
 * One click handler is shared by several screens, and the kind chosen at construction decides how
 * the untyped receiver and argument are cast and what runs. Kinds 0 to 4 serve list rows: kind 0
 * is single-choice category selection that reports the chosen category, and kinds 1 to 4 forward a
 * driver, order, table or service to a callback. Kinds 5 to 7 act on screens: filling an expense
 * description from a chip, feeding a keypad digit to the managers view model, and resetting the
 * profile image while enqueuing ImageDeleteWorker. Any other kind forwards a menu item to the
 * table order fragment.
 */
package app.adapter;

import android.view.MenuItem;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.cyvelin.cashier.databinding.SheetSettingsBinding;
import views.CardRowView;
import events.DriverClickEvent;
import app.cashier.managers.SetPasswordCoroutine;
import app.model.ServiceItem;
import ui.product.TableCardView;
import app.tuples.DriverWithOrders;
import app.tuples.TableWithItemSum;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.workers.ImageDeleteWorker;
import com.cyvelin.cashier.model.local.misc.KeyPadAction;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.ui.expenses.add.AddExpenseSheet;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;
import com.cyvelin.cashier.ui.settings.SettingsSheet;
import com.cyvelin.cashier.ui.tables.TableOrderFragment;
import com.google.android.material.chip.Chip;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public CategorySelectClickListener(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // This stays null unless the scan in kind 0 finds a selected category, so the callback can
        // receive null.
        Object selected = null;
        switch (this.kind) {
            case 0:
                SelectableCategoryAdapter selectableCategoryAdapter = (SelectableCategoryAdapter) this.receiver;
                SelectableCategoryAdapter.SelectableCategoryViewHolder selectableCategoryViewHolder = (SelectableCategoryAdapter.SelectableCategoryViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(selectableCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(selectableCategoryViewHolder, "this$1");
                // Tapping the row already recorded as selected flips its flag, and tapping another
                // row selects it and clears the previous one. Example: with selectedPosition -1,
                // tapping row 2 selects it and records 2. Tapping row 2 again deselects it but
                // keeps 2. Tapping row 5 then selects row 5, deselects row 2 and records 5.
                if (selectableCategoryAdapter.selectedPosition == selectableCategoryViewHolder.getLayoutPosition()) {
                    selectableCategoryAdapter.items.get(selectableCategoryViewHolder.getLayoutPosition()).setSelected(!selectableCategoryAdapter.items.get(selectableCategoryViewHolder.getLayoutPosition()).isSelected());
                } else {
                    selectableCategoryAdapter.items.get(selectableCategoryViewHolder.getLayoutPosition()).setSelected(true);
                    int previousPosition = selectableCategoryAdapter.selectedPosition;
                    // -1 means no row has been tapped yet, so there is nothing to clear.
                    if (previousPosition != -1) {
                        selectableCategoryAdapter.items.get(previousPosition).setSelected(false);
                        // This refreshes the old row because selectedPosition is only reassigned
                        // below. Moving that assignment above this call would refresh the new row
                        // twice and leave the old check mark drawn.
                        selectableCategoryAdapter.notifyItemChanged(selectableCategoryAdapter.selectedPosition);
                    }
                }
                selectableCategoryAdapter.notifyItemChanged(selectableCategoryViewHolder.getLayoutPosition());
                // The position is recorded even when the tap deselected the row, so the next tap
                // on that row toggles it back on.
                selectableCategoryAdapter.selectedPosition = selectableCategoryViewHolder.getLayoutPosition();
                Function1<Category, Unit> callback = selectableCategoryAdapter.onSelect;
                // Report the first selected category, or null when none is selected.
                for (Object next : selectableCategoryAdapter.items) {
                    if (((Category) next).isSelected()) {
                        selected = next;
                        break;
                    }
                }
                callback.invoke((Category) selected);
                return;
            case 1:
                DriverAdapter driverAdapter = (DriverAdapter) this.receiver;
                DriverWithOrders driverWithOrders = (DriverWithOrders) this.argument;
                Intrinsics.checkNotNullParameter(driverAdapter, "this$0");
                Intrinsics.checkNotNullParameter(driverWithOrders, "$data");
                // Only the driver half of the pair is passed on, wrapped as a single-click event.
                driverAdapter.onItemClick.invoke(new DriverClickEvent.DriverSingleClick(driverWithOrders.driver));
                return;
            case 2:
                OrderAdapter orderAdapter = (OrderAdapter) this.receiver;
                Order order = (Order) this.argument;
                Intrinsics.checkNotNullParameter(orderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(order, "$data");
                orderAdapter.onOrderClick.invoke(order);
                return;
            case 3:
                // In kinds 3 and 4 the receiver is the click callback itself, not an adapter.
                Function1 callback2 = (Function1) this.receiver;
                TableWithItemSum tableWithItemSum = (TableWithItemSum) this.argument;
                Intrinsics.checkNotNullParameter(callback2, "$click");
                Intrinsics.checkNotNullParameter(tableWithItemSum, "$table");
                callback2.invoke(tableWithItemSum);
                return;
            case 4:
                Function1 callback3 = (Function1) this.receiver;
                ServiceItem serviceItem = (ServiceItem) this.argument;
                Intrinsics.checkNotNullParameter(callback3, "$click");
                Intrinsics.checkNotNullParameter(serviceItem, "$service");
                callback3.invoke(serviceItem);
                return;
            case 5:
                AddExpenseSheet addExpenseSheet = (AddExpenseSheet) this.receiver;
                Chip chip = (Chip) this.argument;
                Intrinsics.checkNotNullParameter(addExpenseSheet, "this$0");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                ViewBinding binding = addExpenseSheet.binding;
                // checkNotNull throws NullPointerException if the sheet's binding is null.
                // Otherwise the chip's label is copied into the description field.
                Intrinsics.checkNotNull(binding);
                ((com.cyvelin.cashier.databinding.SheetExpenseBinding) binding).etDesc.setText(chip.getText().toString());
                return;
            case 6:
                ManagersLoginFragment managersLoginFragment = (ManagersLoginFragment) this.receiver;
                KeyPadAction keyPadAction = (KeyPadAction) this.argument;
                Intrinsics.checkNotNullParameter(managersLoginFragment, "this$0");
                Intrinsics.checkNotNullParameter(keyPadAction, "$keyPadAction");
                int index = ManagersLoginFragment.defaultIndex;
                ManagersViewModel model = managersLoginFragment.getViewModel();
                // The action must be a KeyPadAction.Number, or this cast throws
                // ClassCastException.
                String digit = ((KeyPadAction.Number) keyPadAction).value;
                // The digit is handled by SetPasswordCoroutine in the view model's scope, so the
                // work follows the view model's lifetime rather than this view's. The click
                // returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SetPasswordCoroutine(model, digit).invoke(continuation));
                return;
            case 7:
                SheetSettingsBinding settingsBinding = (SheetSettingsBinding) this.receiver;
                SettingsSheet settingsSheet = (SettingsSheet) this.argument;
                Intrinsics.checkNotNullParameter(settingsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(settingsSheet, "this$0");
                // The placeholder image shows at once, before the queued background work has run.
                settingsBinding.ivProfile.setImageResource(R.drawable.ic_add_image);
                WorkManager instance = WorkManager.getInstance(settingsSheet.requireContext());
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
                // The request has no constraints and asks for expedited execution, falling back to
                // ordinary work when the expedited quota is used up.
                OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(ImageDeleteWorker.class).setConstraints(Constraints.NONE).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build();
                Intrinsics.checkNotNullExpressionValue(build, "OneTimeWorkRequestBuilde…\n                .build()");
                instance.enqueue(Collections.singletonList(build));
                return;
            default:
                TableOrderFragment tableOrderFragment = (TableOrderFragment) this.receiver;
                MenuItem menuItem = (MenuItem) this.argument;
                Intrinsics.checkNotNullParameter(tableOrderFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
                // Any kind above 7 or below 0 ends here.
                tableOrderFragment.onOptionsItemSelected(menuItem);
                return;
        }
    }
}
