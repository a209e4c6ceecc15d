package app.session.sync

import app.base.BaseRepository
import app.cashier.dao.OrderApi
import app.cashier.dao.OrderItemDao
import app.preferences.AppScheduler
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.misc.CheckoutResponse
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.local.models.User

/**
 * The orders of the till: the orders DAO, the order items DAO and the preferences (receipt texts,
 * account). Only preferences is null-checked.
 */
class DriverRepository(
    @JvmField val orderApi: OrderApi,
    @JvmField val orderItemDao: OrderItemDao,
    @JvmField val preferences: AppScheduler,
) : BaseRepository() {

    /** Saves the open items of a table as one order, in one transaction. */
    suspend fun checkout(
        items: List<OrderItem>,
        tableId: Int = 0,
        orderType: OrderType = OrderType.DINE_IN,
        driver: Driver? = null,
        user: User? = null,
    ): CheckoutResponse = orderApi.createOrder(tableId, orderType, driver, user, items)

    /** The number of today's orders so far; read after a checkout it is that order's number. */
    suspend fun nextOrderNumber(): Int? = orderApi.countOrdersOnDay(System.currentTimeMillis())
}
