/*
 * Reusable statement that deletes every row of tables and binds no parameters.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class TableDeleter extends SharedSQLiteStatement {
    public TableDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tables";
    }
}
