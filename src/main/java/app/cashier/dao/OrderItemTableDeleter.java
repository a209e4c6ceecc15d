package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes every order item whose table_id equals its single bound argument.
 */
public final class OrderItemTableDeleter extends SharedSQLiteStatement {


    public OrderItemTableDeleter(RoomDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "DELETE FROM order_items where table_id=?";
    }
}
