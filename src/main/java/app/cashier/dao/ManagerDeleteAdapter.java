/*
 * Room adapter that deletes one manager row by id; only getId is read, and passing an object that
 * is not a Manager makes the cast in bind throw ClassCastException.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Manager;

public final class ManagerDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ManagerDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `managers` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((Manager) entity).getId());
    }
}
