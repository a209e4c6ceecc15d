package app.cashier.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class ManagerDeleteAllQuery extends SharedSQLiteStatement {

    public ManagerDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Removes every manager row. With no placeholders, nothing is bound.
        return "Delete from managers";
    }
}
