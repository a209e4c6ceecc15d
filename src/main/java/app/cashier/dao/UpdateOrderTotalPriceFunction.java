/*
 * Captures a dao and an order item. Given a continuation, invoke forwards them to
 * OrderApi.DefaultImpls.updateOrderTotalPrice and returns its result; an argument that is not a
 * Continuation fails the cast.
 */
package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UpdateOrderTotalPriceFunction implements Function1 {
    public final OrderDao dao;
    public final OrderItem orderItem;

    public UpdateOrderTotalPriceFunction(OrderDao dao, OrderItem orderItem) {
        this.dao = dao;
        this.orderItem = orderItem;
    }

    @Override
    public final Object invoke(Object obj) {
        OrderDao orderDao = this.dao;
        OrderItem orderItem = this.orderItem;
        Continuation continuation = (Continuation) obj;
        return OrderApi.DefaultImpls.updateOrderTotalPrice(orderDao, orderItem, continuation);
    }
}
