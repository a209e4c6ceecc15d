/*
 * Shared statement that adds 1 to the count of one order item by id, but only while that item's
 * orderId is still null.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class IncrementCountStatement extends SharedSQLiteStatement {
    public IncrementCountStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE order_items SET count = count + 1 WHERE id = ? and orderId is null";
    }
}
