/*
 * Runs after an order is deleted on the details screen. On wide layouts it reports the deletion to
 * the hosting screen as fragment result ORDER_DELETED with bundleKey set to true; on narrow ones
 * it leaves the details screen with navigateUp.
 */
package app.cashier.orders;

import androidx.fragment.app.FragmentKt;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderDeletedCallback
extends Lambda
implements Function0 {
    public final OrderDetailsFragment fragment;

    public OrderDeletedCallback(OrderDetailsFragment orderDetailsFragment) {
        super(0);
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final Object invoke() {
        float f;
        Context context = this.fragment.getContext();
        if (context == null) {
            // With no context the width counts as 0, so a detached fragment takes the navigateUp
            // branch.
            f = 0.0f;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Width in dp: 1600 px at density 2.0 gives 800 and navigates up, while 1920 px at the
            // same density gives 960 and sets the result.
            f = displayMetrics.widthPixels / displayMetrics.density;
        }
        // On screens at least 840dp wide the result goes to the hosting screen instead of navigating up
        if (f >= 840.0f) {
            OrderDetailsFragment orderDetailsFragment = this.fragment;
            Pair[] pairs = new Pair[1];
            Boolean value = Boolean.TRUE;
            pairs[0] = new Pair<>("bundleKey", value);
            FragmentKt.setFragmentResult(orderDetailsFragment, "ORDER_DELETED", BundleKt.bundleOf(pairs));
        } else {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
