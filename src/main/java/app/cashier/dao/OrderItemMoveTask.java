/*
 * Moves one order item to another order: it binds orderId and itemId into the shared UPDATE
 * order_items statement, runs it inside a transaction and hands the statement back.
 * OrderDao.moveOrderItem runs it through CoroutinesRoom.execute.
 */
package app.cashier.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class OrderItemMoveTask implements Callable<Unit> {
    public final OrderDao dao;
    public final int orderId;
    public final int itemId;

    public OrderItemMoveTask(OrderDao dao, int orderId, int itemId) {
        this.dao = dao;
        this.orderId = orderId;
        this.itemId = itemId;
    }

    @Override
    public final Unit call() {
        final SupportSQLiteStatement stmt = dao.orderItemOrderUpdater.acquire();
        int _argIndex = 1;
        // The order follows the SQL: orderId fills SET and itemId fills WHERE, so swapping them
        // would change the wrong row.
        stmt.bindLong(_argIndex, orderId);
        _argIndex = 2;
        stmt.bindLong(_argIndex, itemId);
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            // Released in finally even when the update throws, so later calls can acquire the
            // statement again.
            dao.orderItemOrderUpdater.release(stmt);
        }
    }
}
