/*
 * Deletes an OrderItem row by id. Only getId() is read, so the item's other fields have no effect
 * on which row is removed.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.OrderItem;

public final class OrderItemDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public OrderItemDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `order_items` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // If no row has this id, the delete affects nothing and does not throw.
        statement.bindLong(1, ((OrderItem) obj).getId());
    }
}
