/*
 * One click handler is shared by three list adapters, and the int given at construction picks
 * which adapter and item types the stored references are cast to. Kind 0 passes a category to the
 * category list's onSelect. Kind 1 wraps a manager in a single-click event for the manager list.
 * Every other kind hands an order item to the order-details delete callback.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.View;

import app.base.ui.BaseListAdapter;
import events.ManagerClickEvent;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseListAdapter adapter;
    public final Parcelable item;

    public CategoryListClickListener(BaseListAdapter baseListAdapter, Parcelable parcelable, int i) {
        this.kind = i;
        this.adapter = baseListAdapter;
        this.item = parcelable;
    }

    @Override
    public final void onClick(View view) {
        // The kind must match the adapter and item passed in, because a mismatch fails with
        // ClassCastException on the casts below.
        switch (this.kind) {
            case 0:
                CategoryListAdapter categoryListAdapter = (CategoryListAdapter) this.adapter;
                Category category = (Category) this.item;
                Intrinsics.checkNotNullParameter(categoryListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$data");
                categoryListAdapter.onSelect.invoke(category);
                return;
            case 1:
                ManagerAdapter managerAdapter = (ManagerAdapter) this.adapter;
                Manager manager = (Manager) this.item;
                int i = ManagerAdapter.ManagerViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(managerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(manager, "$data");
                // The ManagerSingleClick event type marks this as a single click, even though it
                // is delivered through the callback named onManagerLongClick.
                managerAdapter.onManagerLongClick.invoke(new ManagerClickEvent.ManagerSingleClick(manager));
                return;
            // Any kind other than 0 and 1 lands here, negative values included.
            default:
                OrderDetailsItemAdapter orderDetailsItemAdapter = (OrderDetailsItemAdapter) this.adapter;
                OrderItem orderItem = (OrderItem) this.item;
                Intrinsics.checkNotNullParameter(orderDetailsItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(orderItem, "$data");
                orderDetailsItemAdapter.onDeleteClick.invoke(orderItem);
                return;
        }
    }
}
