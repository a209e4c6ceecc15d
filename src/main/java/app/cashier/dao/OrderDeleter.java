package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Order;

import room.EntityAdapter;
import room.AppDatabase;
import app.db.sqlite.SqlStatement;

/**
 * Deletes one order by id. Only getId() is read from the entity, and a missing row deletes
 * nothing.
 */
public final class OrderDeleter extends EntityAdapter {
    public OrderDeleter(AppDatabase __db) {
        super(__db, 0);
    }


    @Override
    public final String createQuery() {
        return "DELETE FROM `orders` WHERE `id` = ?";
    }


    @Override
    public final void bind(SqlStatement statement, Object entity) {
        statement.bindLong(1, ((Order) entity).getId());
    }
}
