/*
 * One Observer class that serves two data feeds of OrderDetailsFragment, chosen by the int given
 * at construction. Type 0 shows an Order's total price in tvTotal, and any other value stores a
 * Driver on the fragment.
 */
package app.cashier.orders;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import com.cyvelin.cashier.databinding.FragmentOrderItemsBinding;
import androidx.viewbinding.ViewBinding;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;

public final class OrderDetailsObserver
implements Observer {
    public final int observerType;
    public final OrderDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (observerType) {
            case 0: {
                OrderDetailsFragment orderDetailsFragment = this.fragment;
                Order order = (Order)obj;
                int n = OrderDetailsFragment.DEFAULT_POSITION;
                ViewBinding binding = orderDetailsFragment.binding;
                // Reads the fragment's current binding and casts it to FragmentOrderItemsBinding,
                // so the value must arrive while the view exists.
                TextView total = ((FragmentOrderItemsBinding) binding).tvTotal;
                String label = orderDetailsFragment.getString(R.string.total);
                SimpleDateFormat dateFormat = DateFormatter.dateFormat;
                // The text is the total label, then " : ", then formatPrice applied to the total
                // boxed as an Integer.
                total.setText(label + " : " + DateFormatter.formatPrice(Integer.valueOf(order.getTotalPrice())));
                return;
            }
            default: {
                OrderDetailsFragment orderDetailsFragment = this.fragment;
                Driver driver = (Driver)obj;
                int n = OrderDetailsFragment.DEFAULT_POSITION;
                // The driver is only stored here; nothing in this branch redraws the screen.
                orderDetailsFragment.driver = driver;
                return;
            }
        }
    }

    public OrderDetailsObserver(OrderDetailsFragment orderDetailsFragment, int n) {
        this.observerType = n;
        this.fragment = orderDetailsFragment;
    }
}
