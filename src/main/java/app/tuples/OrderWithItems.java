/*
 * Bundles an order with its item list as one immutable value. It exposes component accessors for
 * destructuring and defines equality, hash and text over both fields.
 */
package app.tuples;

import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderWithItems {
    public final Order order;
    public final List<OrderItem> items;

    /**
     * The raw ArrayList is stored as the List field as given, so later changes through the
     * caller's reference show up here and alter equals and hashCode.
     */
    public OrderWithItems(Order order, ArrayList items) {
        this.order = order;
        this.items = items;
    }

    /**
     * Lets Kotlin callers destructure a holder as (order, items), as SyncOrdersWorker does.
     */
    public final Order component1() {
        return order;
    }

    public final List<OrderItem> component2() {
        return items;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OrderWithItems(order=").append(order).append(", items=").append(items)
                .append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderWithItems)) {
            return false;
        }
        OrderWithItems other = (OrderWithItems) o;
        if (!Intrinsics.areEqual(order, other.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; the hash is order.hashCode()*31 plus the list's hash.
        int i = order.hashCode() * 31;
        return items.hashCode() + i;
    }
}
