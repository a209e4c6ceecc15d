/*
 * Turns a horizontal swipe on an order row into a deletion through the adapter it was built with,
 * using the same steps as the delete icon: report the item, remove it, notify the list. Rows
 * cannot be dragged.
 */
package app.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItemSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final OrderItemAdapter adapter;

    public OrderItemSwipeCallback(OrderItemAdapter orderItemAdapter) {
        // 0 disables dragging. 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8), so rows can be
        // swiped either way.
        super(0, 12);
        this.adapter = orderItemAdapter;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        OrderItemAdapter orderItemAdapter = this.adapter;
        Function1<OrderItem, Unit> callback = orderItemAdapter.onDelete;
        // The item is read before it is removed so the callback gets the swiped item. The swipe
        // direction is not used.
        Object obj = orderItemAdapter.items.get(viewHolder.getLayoutPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "items[viewHolder.layoutPosition]");
        callback.invoke((OrderItem) obj);
        this.adapter.items.remove(viewHolder.getLayoutPosition());
        this.adapter.notifyItemRangeRemoved(viewHolder.getLayoutPosition(), 1);
    }
}
