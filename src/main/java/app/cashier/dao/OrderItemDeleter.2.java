package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

import room.EntityAdapter;
import room.AppDatabase;
import app.db.sqlite.SqlStatement;

/**
 * Deletes one order item by id. Fields other than the id are ignored, and a missing row deletes
 * nothing.
 */
public final class OrderItemDeleter extends EntityAdapter {
    public OrderItemDeleter(AppDatabase __db) {
        super(__db, 0);
    }


    @Override
    public final String createQuery() {
        return "DELETE FROM `order_items` WHERE `id` = ?";
    }


    @Override
    public final void bind(SqlStatement statement, Object entity) {
        statement.bindLong(1, ((OrderItem) entity).getId());
    }
}
