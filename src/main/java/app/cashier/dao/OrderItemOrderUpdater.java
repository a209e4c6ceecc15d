package app.cashier.dao;

import room.AppDatabase;
import room.SharedSqlStatement;

/**
 * Argument one is the new orderId, and argument two is the id of the item being moved.
 */
public final class OrderItemOrderUpdater extends SharedSqlStatement {


    public OrderItemOrderUpdater(AppDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "UPDATE order_items SET orderId =? WHERE id = ?";
    }
}
