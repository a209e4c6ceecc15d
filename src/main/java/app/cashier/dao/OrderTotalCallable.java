package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Order;

import java.util.concurrent.Callable;

/**
 * Does the insert, then hands back the long from orderInserter.g(order) as the call result.
 */
public final class OrderTotalCallable implements Callable {
    public final Order order;
    public final OrderDao_Impl orderDao;

    public OrderTotalCallable(OrderDao_Impl orderDao, Order order) {
        this.orderDao = orderDao;
        this.order = order;
    }

    @Override
    public final Object call() {
        orderDao.database.c();
        try {
            // q() runs only if the insert returns without throwing. m() in finally runs on every
            // path, so each c() is paired with one m().
            long id = orderDao.orderInserter.g(order);
            orderDao.database.q();
            return id;
        } finally {
            orderDao.database.m();
        }
    }
}
