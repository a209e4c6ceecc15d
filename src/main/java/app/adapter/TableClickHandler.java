/*
 * Kotlin one-argument function that forwards a clicked tile's table to the adapter's onTableClick
 * callback.
 */
package app.adapter;

import app.tuples.TableWithItemSum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback of one table tile (CategorySelectClickListener case 3): hands the tile's table to
 * the adapter's onTableClick.
 */
public final class TableClickHandler extends Lambda implements Function1 {
    public final TableAdapter adapter;
    public final TableWithItemSum data;

    public TableClickHandler(TableAdapter adapter, TableWithItemSum data) {
        // Arity 1 matches the single tile argument invoke expects.
        super(1);
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        // The table is read from the argument, not from the stored data field; a null argument
        // fails the check below.
        TableWithItemSum table = (TableWithItemSum) obj;
        Intrinsics.checkNotNullParameter(table, "it");
        this.adapter.onTableClick.invoke(table.table);
        return Unit.INSTANCE;
    }
}
