/*
 * Pairs a table with a summed item count and the time of its oldest order as an immutable value,
 * with equality, hash and text covering all three fields.
 */
package app.tuples;

import com.cyvelin.cashier.model.local.models.Table;

import kotlin.jvm.internal.Intrinsics;

public final class TableWithItemSum {
    public final Table table;
    public final int itemSum;
    public final long oldestOrderTime;

    public TableWithItemSum(Table table, int itemSum, long oldestOrderTime) {
        this.table = table;
        this.itemSum = itemSum;
        this.oldestOrderTime = oldestOrderTime;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TableWithItemSum(table=").append(table).append(", itemSum=").append(itemSum)
                .append(", oldestOrderTime=").append(oldestOrderTime).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableWithItemSum)) {
            return false;
        }
        TableWithItemSum other = (TableWithItemSum) o;
        if (!Intrinsics.areEqual(table, other.table)) {
            return false;
        }
        if (itemSum != other.itemSum) {
            return false;
        }
        return oldestOrderTime == other.oldestOrderTime;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in 31-based steps. For example, a table hash of 2 and an itemSum of
        // 3 give (2*31+3)*31 = 2015 before the folded time is added.
        int i = (table.hashCode() * 31 + itemSum) * 31;
        long oldestOrderTime = this.oldestOrderTime;
        // Folds the 64-bit time into an int by XORing its high and low halves, as Long.hashCode
        // does.
        return i + (int) (oldestOrderTime ^ oldestOrderTime >>> 32);
    }
}
