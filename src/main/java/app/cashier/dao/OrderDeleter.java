/*
 * Deletes one orders row by id: Room compiles the DELETE, and handle(order) binds that order's id
 * and runs it.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Order;


public final class OrderDeleter extends EntityDeletionOrUpdateAdapter {
    public OrderDeleter(RoomDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "DELETE FROM `orders` WHERE `id` = ?";
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the id is bound, so the Order's other fields have no effect on which row is
        // deleted.
        statement.bindLong(1, ((Order) entity).getId());
    }
}
