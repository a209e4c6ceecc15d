package app.cashier.dao;

import room.AppDatabase;
import room.SharedSqlStatement;

/**
 * Deletes every order item whose table_id equals the single bound argument.
 */
public final class OrderItemTableDeleter extends SharedSqlStatement {


    public OrderItemTableDeleter(AppDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "DELETE FROM order_items where table_id=?";
    }
}
