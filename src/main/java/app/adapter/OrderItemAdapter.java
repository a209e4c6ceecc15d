/*
 * Lists the items of an order, showing each one's name, count, price and printed state, and
 * removes a row either from its delete icon or by a swipe. Both paths call onDelete with the item
 * first, then drop it from items and notify the list. The callback therefore sees the item before
 * it leaves the adapter.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.base.ui.BaseListAdapter;
import com.cyvelin.cashier.databinding.ItemProductOrderBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItemAdapter extends BaseListAdapter<OrderItem, OrderItemAdapter.OrderItemViewHolder> {
    public final Function1<OrderItem, Unit> onDelete;
    /**
     * This is created in the constructor with a reference back to this adapter, so a swipe works
     * on the same items list and onDelete callback as the delete icon.
     */
    public OrderItemSwipeCallback swipeCallback;

    public final class OrderItemViewHolder extends BaseListAdapter.ItemViewHolder {
        public final ItemProductOrderBinding binding;

        public OrderItemViewHolder(View view) {
            super(view);
            // id always holds the view currently being looked up, so on failure the error names
            // the first missing one. For example, if tv_count is absent, id is still R.id.tv_count
            // when the lookups stop.
            int id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
            if (ivDelete != null) {
                id = R.id.tv_count;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                if (tvCount != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        id = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                        if (tvPrice != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            this.binding = new ItemProductOrderBinding((ConstraintLayout) view, ivDelete, tvCount, tvName, tvPrice);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void bind(Object obj) {
            OrderItem orderItem = (OrderItem) obj;
            Intrinsics.checkNotNullParameter(orderItem, "data");
            ItemProductOrderBinding itemProductOrderBinding = this.binding;
            OrderItemAdapter orderItemAdapter = OrderItemAdapter.this;
            itemProductOrderBinding.tvName.setText(orderItem.getName());
            itemProductOrderBinding.tvCount.setText(String.valueOf(orderItem.getCount()));
            itemProductOrderBinding.tvPrice.setText(orderItem.formattedPrice());
            // Printed items get a light gray tint and all others white. Because both cases are
            // set, a reused row does not keep the previous item's tint.
            itemProductOrderBinding.root.setBackgroundTintList(ContextCompat.getColorStateList(itemProductOrderBinding.root.getContext(), orderItem.isPrinted() ? R.color.light_gray : R.color.white));
            // The listener captures this holder, so the delete uses the holder's position at tap
            // time rather than at bind time.
            itemProductOrderBinding.ivDelete.setOnClickListener(new OrderItemDeleteClickListener(this, orderItemAdapter, orderItem));
        }
    }

    public OrderItemAdapter(Function1<OrderItem, Unit> callback) {
        this.onDelete = callback;
        this.swipeCallback = new OrderItemSwipeCallback(this);
    }

    @Override
    public final OrderItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new OrderItemViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_product_order));
    }
}
