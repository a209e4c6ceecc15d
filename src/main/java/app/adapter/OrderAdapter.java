/*
 * Shows one list that mixes orders with date separator headers, diffed through
 * OrderUiModelDiffCallback. getItemViewType gives separators type 0 and everything else type 1,
 * and onCreateViewHolder picks item_order_seperator or item_order from that value. The holder
 * keeps only its root view and looks up the order's child views at bind time, so one holder class
 * serves both layouts. A separator shows a fixed label when its date formats the same as todayKey,
 * and a short day and month otherwise.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.base.ui.DiffListAdapter;
import app.util.DateFormatter;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.misc.OrderUiModel;
import com.cyvelin.cashier.model.local.models.Order;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAdapter extends DiffListAdapter<OrderUiModel, OrderAdapter.OrderViewHolder> {
    /**
     * Callback that takes an Order. The constructor stores it through an unchecked cast.
     */
    public final Function1<Order, Unit> onOrderClick;
    public final String todayKey;

    public final class OrderViewHolder extends BaseListAdapter.ItemViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final View rootView;

        /**
         * No child views are looked up here, because a separator holder's root has none of the
         * order views.
         */
        public OrderViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        @Override
        public final void bind(Object o) {
            OrderUiModel orderUiModel = (OrderUiModel) o;
            // Order rows look up tv_date, tv_id and tv_price on every bind. i tracks the id being
            // checked, so a missing view makes the exception name it.
            if (orderUiModel instanceof OrderUiModel.OrderItem2) {
                Order order = ((OrderUiModel.OrderItem2) orderUiModel).order;
                View root = this.rootView;
                int i = R.id.tv_date;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date);
                if (textView != null) {
                    i = R.id.tv_id;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_id);
                    if (textView2 != null) {
                        i = R.id.tv_price;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price);
                        if (textView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                            OrderAdapter orderAdapter = OrderAdapter.this;
                            // The row title is the order_num string resource, then " : #", then
                            // the id; an order with id 42 shows "<order_num> : #42".
                            textView2.setText(textView2.getContext().getString(R.string.order_num) + " : #" + order.getId());
                            Date creationDate = order.getCreationDate();
                            String formattedDate = DateFormatter.dateFormat.format(creationDate);
                            textView.setText(formattedDate);
                            textView3.setText(DateFormatter.formatPrice(Integer.valueOf(order.getTotalPrice())));
                            // The click listener is rebuilt on each bind with the current order
                            // and type 2, so a recycled row never reports an earlier order.
                            itemView.setOnClickListener(new CategorySelectClickListener(orderAdapter, 2, order));
                            return;
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            if (orderUiModel instanceof OrderUiModel.DateSeparator) {
                OrderUiModel.DateSeparator dateSeparator = (OrderUiModel.DateSeparator) orderUiModel;
                View view = this.rootView;
                // The separator layout's root is cast straight to TextView, so
                // item_order_seperator must have a TextView as its root.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView4 = (TextView) view;
                String todayKey = OrderAdapter.this.todayKey;
                // The check compares full dd/MM/yyyy strings, so the same day and month in another
                // year does not count as today. Any other date shows as two-digit day and short
                // month name, using the pattern "dd/MMM".
                textView4.setText(Intrinsics.areEqual(todayKey, DateFormatter.formatWithPattern("dd/MM/yyyy", dateSeparator.date))
                        ? "\u0627\u0644\u064a\u0648\u0645"
                        : DateFormatter.formatWithPattern("dd/MMM", dateSeparator.date));
            }
        }
    }

    public OrderAdapter(Function1<? super Order, Unit> callback) {
        super(OrderUiModelDiffCallback.INSTANCE);
        this.onOrderClick = (Function1<Order, Unit>) callback;
        // Today's key is fixed once at construction. An adapter that lives past midnight keeps
        // labelling the earlier day's separator with the fixed label.
        this.todayKey = DateFormatter.formatWithPattern("dd/MM/yyyy", System.currentTimeMillis());
    }

    // 0 for date separators, 1 for orders
    @Override
    public final int getItemViewType(int i) {
        return !(getItem(i) instanceof OrderUiModel.DateSeparator) ? 1 : 0;
    }

    @Override
    public final OrderViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Type 1 gives item_order; any other value, which getItemViewType produces only as 0,
        // gives the separator layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(i == 1 ? R.layout.item_order : R.layout.item_order_seperator, parent, false);
        return new OrderViewHolder(inflate);
    }
}
