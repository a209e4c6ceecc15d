/*
 * Lists the items of one order, each with name, count and price, plus a delete icon that can be
 * hidden. showDeleteButton starts as true and is read on every bind, so a change to it appears
 * only in rows that are rebound afterwards. Taps on the icon go to a CategoryListClickListener
 * built with the adapter, the row's OrderItem and type 2. onDeleteClick holds the callback that
 * takes an OrderItem.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.ui.binding.OrderItemListItemBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderDetailsItemAdapter extends BaseListAdapter<OrderItem, OrderDetailsItemAdapter.OrderItemViewHolder> {
    /**
     * Callback taking the OrderItem a delete tap refers to. It is stored through an unchecked cast
     * from the wildcard type.
     */
    public final Function1<OrderItem, Unit> onDeleteClick;
    /**
     * Decides whether rows show the delete icon. Changing it redraws nothing; rows pick up the new
     * value only when they are bound again.
     */
    public boolean showDeleteButton;

    public final class OrderItemViewHolder extends BaseListAdapter.ItemViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final OrderItemListItemBinding binding;

        /**
         * Checks iv_delete, tv_count, tv_name and tv_price in that order. The thrown
         * NullPointerException names the first one missing.
         */
        public OrderItemViewHolder(View view) {
            super(view);
            int i = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
            if (ivDelete != null) {
                i = R.id.tv_count;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                if (tvCount != null) {
                    i = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        i = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                        if (tvPrice != null) {
                            this.binding = new OrderItemListItemBinding((MaterialCardView) view, ivDelete, tvCount, tvName, tvPrice);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void bind(Object o) {
            OrderItem orderItem = (OrderItem) o;
            OrderItemListItemBinding itemBinding = this.binding;
            OrderDetailsItemAdapter orderDetailsItemAdapter = OrderDetailsItemAdapter.this;
            View ivDelete = itemBinding.ivDelete;
            // GONE hides the delete icon, and with it the click listener set below.
            ivDelete.setVisibility(orderDetailsItemAdapter.showDeleteButton ? View.VISIBLE : View.GONE);
            itemBinding.tvName.setText(orderItem.getName());
            // Converting the count to a String keeps setText from reading a numeric value as a
            // string resource id.
            itemBinding.tvCount.setText(String.valueOf(orderItem.getCount()));
            ((TextView) itemBinding.tvPrice).setText(orderItem.formattedPrice());
            // The listener is set whether or not the icon is visible, so turning the icon back on
            // needs only a rebind.
            itemBinding.ivDelete.setOnClickListener(new CategoryListClickListener(orderDetailsItemAdapter, orderItem, 2));
        }
    }

    public OrderDetailsItemAdapter(Function1<? super OrderItem, Unit> callback) {
        this.onDeleteClick = (Function1<OrderItem, Unit>) callback;
        // Delete icons are shown by default until a caller clears this flag.
        this.showDeleteButton = true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every row inflates item_order_item; the view type argument is not used.
        return new OrderItemViewHolder(ViewUtils.inflate(parent, R.layout.item_order_item));
    }
}
