/*
 * Reusable statement that removes every row from managers; it has no parameters to bind.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class ManagerDeleteAllQuery extends SharedSQLiteStatement {

    public ManagerDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "Delete from managers";
    }
}
