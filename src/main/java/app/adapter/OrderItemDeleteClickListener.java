/*
 * Handles a tap on an order row's delete icon. It reports the captured item to the adapter's
 * onDelete, then removes the entry at the holder's layout position and tells the list that one
 * item was removed there.
 */
package app.adapter;

import android.view.View;

import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemDeleteClickListener implements View.OnClickListener {
    public final OrderItemAdapter.OrderItemViewHolder holder;
    public final OrderItemAdapter adapter;
    public final OrderItem item;

    public OrderItemDeleteClickListener(OrderItemAdapter.OrderItemViewHolder orderItemViewHolder, OrderItemAdapter orderItemAdapter, OrderItem orderItem) {
        this.holder = orderItemViewHolder;
        this.adapter = orderItemAdapter;
        this.item = orderItem;
    }

    @Override
    public final void onClick(View view) {
        OrderItemAdapter.OrderItemViewHolder orderItemViewHolder = this.holder;
        OrderItemAdapter orderItemAdapter = this.adapter;
        OrderItem orderItem = this.item;
        Intrinsics.checkNotNullParameter(orderItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(orderItemAdapter, "this$1");
        Intrinsics.checkNotNullParameter(orderItem, "$data");
        // -1 means the holder no longer has a position in the list.
        if (orderItemViewHolder.getLayoutPosition() != -1) {
            // The callback runs before the removal. Reading the layout position again for removal
            // and notification gives the same index, since it only changes on the next layout
            // pass.
            orderItemAdapter.onDelete.invoke(orderItem);
            orderItemAdapter.items.remove(orderItemViewHolder.getLayoutPosition());
            orderItemAdapter.notifyItemRangeRemoved(orderItemViewHolder.getLayoutPosition(), 1);
        }
    }
}
