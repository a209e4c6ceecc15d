/*
 * Reusable delete for order_items rows with no orderId whose table_id is greater than the one
 * bound parameter.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class OrderItemDeleter extends SharedSQLiteStatement {
    public OrderItemDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM order_items where table_id > ? and orderId is null";
    }
}
