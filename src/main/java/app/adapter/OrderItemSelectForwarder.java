/*
 * One-argument function bound to a TableAdapter and one TableWithItemSum. When invoked, it passes
 * that item's table to the adapter's onTableClick callback and returns Unit.
 */
package app.adapter;

import app.tuples.TableWithItemSum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderItemSelectForwarder extends Lambda implements Function1 {
    public final TableAdapter $adapter;
    public final TableWithItemSum $item;

    public OrderItemSelectForwarder(TableAdapter tableAdapter, TableWithItemSum tableWithItemSum) {
        // Passing 1 to Lambda records the function's arity as one argument.
        super(1);
        this.$adapter = tableAdapter;
        this.$item = tableWithItemSum;
    }

    @Override
    public final Object invoke(Object o) {
        // The incoming argument is not read. The table always comes from the item captured at
        // construction.
        this.$adapter.onTableClick.invoke(this.$item.table);
        return Unit.INSTANCE;
    }
}
