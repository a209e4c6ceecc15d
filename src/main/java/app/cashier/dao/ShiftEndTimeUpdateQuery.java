/*
 * Shared statement that writes one end time into every shift whose endTime is NULL; shifts that
 * already have an end time are left unchanged.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class ShiftEndTimeUpdateQuery extends SharedSQLiteStatement {

    public ShiftEndTimeUpdateQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE shifts SET endTime = ? WHERE endTime IS NULL";
    }
}
