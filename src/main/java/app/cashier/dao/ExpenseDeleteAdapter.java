/*
 * Room adapter that deletes one expense row by id; bind reads nothing else from the Expense, so
 * two objects with the same id delete the same row.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Expense;

public final class ExpenseDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ExpenseDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `expenses` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((Expense) entity).getId());
    }
}
