package app.cashier.dao;

import room.AppDatabase;
import room.SharedSqlStatement;

/**
 * Overwrites totalPrice, not adds to it: argument one is the new total, argument two the order id.
 */
public final class OrderTotalUpdater extends SharedSqlStatement {


    public OrderTotalUpdater(AppDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "UPDATE orders SET totalPrice = ? WHERE id = ?";
    }
}
