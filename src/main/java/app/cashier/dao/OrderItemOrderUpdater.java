package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared, reusable statement that sets one order item's orderId; the new order id is bound first
 * and the item id second.
 */
public final class OrderItemOrderUpdater extends SharedSQLiteStatement {


    public OrderItemOrderUpdater(RoomDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "UPDATE order_items SET orderId =? WHERE id = ?";
    }
}
