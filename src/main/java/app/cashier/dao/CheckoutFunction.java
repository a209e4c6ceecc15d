/*
 * Packs one checkout request into a one-argument function. The constructor captures the dao, item
 * list, table id, order type, user and driver. invoke passes the continuation it is given as the
 * last argument to OrderApi.DefaultImpls.checkout and returns whatever that call returns.
 */
package app.cashier.dao;

import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.User;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CheckoutFunction implements Function1 {
    public final OrderDao dao;
    public final Driver driver;
    public final List entities;
    public final OrderType orderType;
    public final int tableId;
    public final User user;

    public CheckoutFunction(OrderDao dao, List entities, int tableId, OrderType orderType, User user, Driver driver) {
        this.dao = dao;
        this.entities = entities;
        this.tableId = tableId;
        this.orderType = orderType;
        this.user = user;
        this.driver = driver;
    }

    @Override
    public final Object invoke(Object obj) {
        OrderDao orderDao = this.dao;
        List list = this.entities;
        int tableId = this.tableId;
        OrderType orderType = this.orderType;
        User user = this.user;
        Driver driver = this.driver;
        // An argument that is not a Continuation fails here with ClassCastException before
        // checkout is reached.
        Continuation continuation = (Continuation) obj;
        return OrderApi.DefaultImpls.checkout(orderDao, list, tableId, orderType, user, driver, continuation);
    }
}
