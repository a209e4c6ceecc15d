/*
 * Binds a Table as isFull (1 or 0) and id for an insert-or-replace. nullif turns id 0 into NULL so
 * SQLite assigns a new id, while a nonzero id such as 3 overwrites the row with id 3.
 */
package app.cashier.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Table;

public final class TableInserter extends EntityInsertionAdapter {
    public TableInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tables` (`isFull`,`id`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Table table = (Table) entity;
        statement.bindLong(1, table.isFull() ? 1L : 0L);
        statement.bindLong(2, table.getId());
    }
}
