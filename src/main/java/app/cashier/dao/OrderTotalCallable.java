package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Order;

import java.util.concurrent.Callable;

/**
 * Does the insert, then hands back the long from orderInserter.insertAndReturnId(order) as the call result.
 */
public final class OrderTotalCallable implements Callable {
    public final Order order;
    public final OrderDao orderDao;

    public OrderTotalCallable(OrderDao orderDao, Order order) {
        this.orderDao = orderDao;
        this.order = order;
    }

    @Override
    public final Object call() {
        orderDao.__db.beginTransaction();
        try {
            // setTransactionSuccessful() runs only if the insert returns without throwing. endTransaction() in finally runs on every
            // path, so each beginTransaction() is paired with one endTransaction().
            long id = orderDao.orderInserter.insertAndReturnId(order);
            orderDao.__db.setTransactionSuccessful();
            return id;
        } finally {
            orderDao.__db.endTransaction();
        }
    }
}
