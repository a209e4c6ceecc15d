package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

public final class UpdateOrderTotalPriceFunction implements sa.l_2 {
    public final OrderDao dao;
    public final OrderItem orderItem;

    public UpdateOrderTotalPriceFunction(OrderDao dao, OrderItem orderItem) {
        this.dao = dao;
        this.orderItem = orderItem;
    }

    @Override
    public final Object l(Object obj) {
        OrderDao orderDao = this.dao;
        OrderItem orderItem = this.orderItem;
        // The argument must be the continuation, otherwise this cast throws ClassCastException.
        ma.d_2 continuation = (ma.d_2) obj;
        return OrderApi.DefaultImpls.updateOrderTotalPrice(orderDao, orderItem, continuation);
    }
}
