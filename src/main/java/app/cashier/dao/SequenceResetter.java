/*
 * Reusable update that sets the sqlite_sequence counter for tables to 0, so ids restart from 1
 * once tables is empty.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class SequenceResetter extends SharedSQLiteStatement {
    public SequenceResetter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE sqlite_sequence SET seq = 0 WHERE name= 'tables'";
    }
}
