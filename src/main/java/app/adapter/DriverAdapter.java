/*
 * Lists drivers as cards, each showing the driver's name and a label followed by that day's order
 * total. The total is formatted with comma thousands separators. Row clicks and long clicks are
 * handed to listener objects built with the adapter, a type code and the row's DriverWithOrders.
 * The adapter holds onItemClick, a callback that takes DriverClickEvent values.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.tuples.DriverWithOrders;
import app.ui.binding.DriverListItemBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.google.android.material.card.MaterialCardView;

import events.DriverClickEvent;
import ui.product.ProductLongClickHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DriverAdapter extends BaseListAdapter<DriverWithOrders, DriverAdapter.DriverViewHolder> {
    /**
     * Callback for DriverClickEvent values. The constructor stores it through an unchecked cast
     * from the wildcard parameter type.
     */
    public final Function1<DriverClickEvent, Unit> onItemClick;

    public DriverAdapter(Function1<? super DriverClickEvent, Unit> callback) {
        this.onItemClick = (Function1<DriverClickEvent, Unit>) callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DriverViewHolder(ViewUtils.inflate(parent, R.layout.item_driver));
    }

    public final class DriverViewHolder extends BaseListAdapter.ItemViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final DriverListItemBinding binding;

        /**
         * Checks the child views in the order imageView3, iv_icon, tv_name, tv_price. i always
         * holds the id being checked, so the exception names the first one that is missing.
         * imageView3 and iv_icon must exist even though the binding keeps only the card and the
         * two text views.
         */
        public DriverViewHolder(View view) {
            super(view);
            int i = R.id.imageView3;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
                i = R.id.iv_icon;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon) != null) {
                    i = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        i = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                        if (tvPrice != null) {
                            this.binding = new DriverListItemBinding((MaterialCardView) view, tvName, tvPrice);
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
            DriverWithOrders driverWithOrders = (DriverWithOrders) o;
            DriverListItemBinding itemBinding = this.binding;
            DriverAdapter driverAdapter = DriverAdapter.this;
            itemBinding.tvName.setText(driverWithOrders.driver.getName());
            TextView textView = itemBinding.tvPrice;
            // A null total is shown as 0. Locale.US symbols keep the grouping character a comma on
            // every device locale, so a total of 1234567 is shown as "1,234,567".
            Number total = driverWithOrders.totalOrdersToday;
            String formatted = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US))
                    .format(total == null ? Integer.valueOf(0) : total);
            // The label text goes before the number, not after it.
            textView.setText("\u0645\u062c\u0645\u0648\u0639 \u0637\u0644\u0628\u0627\u062a \u0627\u0644\u064a\u0648\u0645 : "
                    + formatted);
            // Click and long click each get their own listener object. The codes 1 and 2 and the
            // row's DriverWithOrders are passed through unchanged.
            itemBinding.root.setOnClickListener(new CategorySelectClickListener(driverAdapter, 1, driverWithOrders));
            itemBinding.root.setOnLongClickListener(new ProductLongClickHandler(driverAdapter, 2, driverWithOrders));
        }
    }
}
