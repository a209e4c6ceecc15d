/*
 * Shared statement that sets isPrinted to 1 on every order item of one table whose orderId is
 * still null.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class MarkPrintedStatement extends SharedSQLiteStatement {
    public MarkPrintedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE order_items SET isPrinted = 1 WHERE table_id= ? and orderId is null";
    }
}
