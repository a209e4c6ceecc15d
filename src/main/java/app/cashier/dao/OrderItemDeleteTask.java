/*
 * Runs orderItemDeleter.handle for one item inside its own transaction on __db.
 * OrderDao.deleteOrderItem passes it to CoroutinesRoom.execute.
 */
package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class OrderItemDeleteTask implements Callable<Unit> {
    public final OrderDao dao;
    public final OrderItem item;

    public OrderItemDeleteTask(OrderDao dao, OrderItem item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Unit call() {
        dao.__db.beginTransaction();

        try {
            dao.orderItemDeleter.handle(item);
            // An exception from handle skips this line, so endTransaction rolls the delete back.
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();

        }
    }
}
