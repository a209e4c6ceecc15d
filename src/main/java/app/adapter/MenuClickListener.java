/*
 * Another shared click handler, whose constructor kind selects how receiver and argument are cast
 * and which action runs. Kinds 0 and 2 keep single-choice selection in the color and order-type
 * lists without calling any callback. Kind 1 sends an expense to its list as a single-click event,
 * and kind 3 toggles the look of a role row. Kind 4 forwards a service to a callback, kind 5
 * passes a menu item to the home fragment, and any other kind writes a string into the kitchen
 * printer sheet's IP field.
 */
package app.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.databinding.SheetKitchenPrinterBinding;
import app.ui.binding.ListItemBinding;
import views.ListItemView;
import views.RoleItem;
import events.ExpenseClickEvent;
import app.model.ServiceItem;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Expense;
import com.cyvelin.cashier.ui.home.HomeFragment;
import com.cyvelin.cashier.ui.settings.KitchenPrinterSheet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public MenuClickListener(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorAdapter colorAdapter = (ColorAdapter) this.receiver;
                ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(colorViewHolder, "this$1");
                // This follows the same rule as category selection: tapping the recorded row flips
                // its flag, and tapping another row selects it and clears the old one. Example:
                // with selectedPosition 1, tapping row 3 selects row 3, clears and refreshes row
                // 1, and records 3.
                if (colorAdapter.selectedPosition == colorViewHolder.getLayoutPosition()) {
                    colorAdapter.items.get(colorViewHolder.getLayoutPosition()).isSelected = !colorAdapter.items.get(colorViewHolder.getLayoutPosition()).isSelected;
                } else {
                    colorAdapter.items.get(colorViewHolder.getLayoutPosition()).isSelected = true;
                    int previousPosition = colorAdapter.selectedPosition;
                    if (previousPosition != -1) {
                        colorAdapter.items.get(previousPosition).isSelected = false;
                        // This runs before selectedPosition is reassigned below, so it refreshes
                        // the previously selected row.
                        colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
                    }
                }
                colorAdapter.notifyItemChanged(colorViewHolder.getLayoutPosition());
                // The position is kept even after a deselecting tap, so a further tap on the same
                // row switches it on again.
                colorAdapter.selectedPosition = colorViewHolder.getLayoutPosition();
                return;
            case 1:
                ExpenseAdapter expenseAdapter = (ExpenseAdapter) this.receiver;
                Expense expense = (Expense) this.argument;
                Intrinsics.checkNotNullParameter(expenseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(expense, "$data");
                expenseAdapter.onExpenseLongClick.invoke(new ExpenseClickEvent.ExpenseSingleClick(expense));
                return;
            case 2:
                OrderTypeAdapter orderTypeAdapter = (OrderTypeAdapter) this.receiver;
                OrderTypeAdapter.OrderTypeViewHolder orderTypeViewHolder = (OrderTypeAdapter.OrderTypeViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(orderTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(orderTypeViewHolder, "this$1");
                // The same toggle rule as kind 0, applied to the order-type list's items and
                // selectedPosition.
                if (orderTypeAdapter.selectedPosition == orderTypeViewHolder.getLayoutPosition()) {
                    orderTypeAdapter.items.get(orderTypeViewHolder.getLayoutPosition()).isSelected = !orderTypeAdapter.items.get(orderTypeViewHolder.getLayoutPosition()).isSelected;
                } else {
                    orderTypeAdapter.items.get(orderTypeViewHolder.getLayoutPosition()).isSelected = true;
                    int previousPosition2 = orderTypeAdapter.selectedPosition;
                    if (previousPosition2 != -1) {
                        orderTypeAdapter.items.get(previousPosition2).isSelected = false;
                        orderTypeAdapter.notifyItemChanged(orderTypeAdapter.selectedPosition);
                    }
                }
                orderTypeAdapter.notifyItemChanged(orderTypeViewHolder.getLayoutPosition());
                orderTypeAdapter.selectedPosition = orderTypeViewHolder.getLayoutPosition();
                return;
            case 3:
                RoleItem toggleRowView = (RoleItem) this.receiver;
                ListItemBinding listItemBinding = (ListItemBinding) this.argument;
                Intrinsics.checkNotNullParameter(toggleRowView, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding, "$this_apply");
                // The branch tests the state from before the flip at the end. A selected row is
                // repainted black on white and an unselected one white on the brand color, so the
                // colors always match the new state.
                if (toggleRowView.selected) {
                    ((ImageView) listItemBinding.image).setImageTintList(ContextCompat.getColorStateList(toggleRowView.getContext(), R.color.black));
                    ((LinearLayout) listItemBinding.layoutContent).setBackgroundColor(ContextCompat.getColor(toggleRowView.getContext(), R.color.white));
                    listItemBinding.name.setTextColor(ContextCompat.getColorStateList(toggleRowView.getContext(), R.color.black));
                } else {
                    ((ImageView) listItemBinding.image).setImageTintList(ContextCompat.getColorStateList(toggleRowView.getContext(), R.color.white));
                    ((LinearLayout) listItemBinding.layoutContent).setBackgroundColor(ContextCompat.getColor(toggleRowView.getContext(), R.color.brand_primary));
                    listItemBinding.name.setTextColor(ContextCompat.getColorStateList(toggleRowView.getContext(), R.color.white));
                }
                // XOR with true flips the flag after the repaint, which is why the colors above
                // are chosen by the old value.
                toggleRowView.selected ^= true;
                return;
            case 4:
                Function1 callback = (Function1) this.receiver;
                ServiceItem serviceItem = (ServiceItem) this.argument;
                Intrinsics.checkNotNullParameter(callback, "$click");
                Intrinsics.checkNotNullParameter(serviceItem, "$service");
                // The receiver is the click callback itself, as in kind 4 of
                // CategorySelectClickListener.
                callback.invoke(serviceItem);
                return;
            case 5:
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                MenuItem menuItem = (MenuItem) this.argument;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
                // The click is passed on to the fragment's regular menu handling, and its boolean
                // result is ignored.
                homeFragment.onOptionsItemSelected(menuItem);
                return;
            default:
                KitchenPrinterSheet kitchenPrinterSheet = (KitchenPrinterSheet) this.receiver;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(kitchenPrinterSheet, "this$0");
                ViewBinding binding = kitchenPrinterSheet.binding;
                // checkNotNull throws NullPointerException when the sheet's binding is null.
                // Otherwise the argument string becomes the IP field's text.
                Intrinsics.checkNotNull(binding);
                ((SheetKitchenPrinterBinding) binding).etIp.setText(str);
                return;
        }
    }
}
