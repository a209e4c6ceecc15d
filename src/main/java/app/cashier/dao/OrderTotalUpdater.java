package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that overwrites one order's totalPrice; argument 1 is the new total and
 * argument 2 the order id.
 */
public final class OrderTotalUpdater extends SharedSQLiteStatement {


    public OrderTotalUpdater(RoomDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "UPDATE orders SET totalPrice = ? WHERE id = ?";
    }
}
