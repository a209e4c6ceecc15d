package app.cashier.dao

import androidx.paging.PagingSource
import app.tuples.DailyStatsTuple
import app.tuples.OrderWithItems
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.misc.CheckoutResponse
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.Order
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.local.models.User

/**
 * The orders DAO as AppDatabase hands it out (implemented by OrderDao). checkout and
 * updateOrderTotalPrice(OrderItem) are the two multi-step writes; OrderDao runs each inside one
 * transaction (createOrder, getOrderForItem).
 */
interface OrderApi {

    suspend fun insertUser(user: User): Long

    suspend fun insertOrder(order: Order): Long

    suspend fun moveOrderItem(orderId: Int, itemId: Int)

    suspend fun deleteOrderItem(item: OrderItem)

    suspend fun deleteOrder(order: Order)

    /** Blocking; must not run on the main thread. */
    fun updateOrderTotalPrice(newTotal: Int, orderId: Int)

    /** Blocking; adds count to the product's buyingCount. */
    fun updateProductBuyingCount(count: Int, productId: Int)

    /** Blocking; null when no order has this id. */
    fun getOrderById(id: Int): Order?

    suspend fun getOrderForItem(item: OrderItem): Order

    suspend fun createOrder(tableId: Int, orderType: OrderType, driver: Driver?, user: User?, products: List<OrderItem>): CheckoutResponse

    fun getOrdersByDriver(driverId: Int?): PagingSource<Int, Order>

    suspend fun getOrdersBetween(lower: Long, upper: Long): List<OrderWithItems>

    suspend fun getDailyOrderCounts(): List<DailyStatsTuple>

    suspend fun getDailySales(): List<DailyStatsTuple>

    suspend fun sumSalesOnDay(date: Long): Int?

    suspend fun countOrdersOnDay(date: Long): Int?

    suspend fun getAverageSalesOnDay(date: Long): Float?

    suspend fun sumCurrentMonthSales(): Int?

    suspend fun sumLastMonthSales(): Int?

    suspend fun countCurrentMonthOrders(): Int?

    suspend fun countLastMonthOrders(): Int?

    suspend fun getAverageSalesCurrentMonth(): Float?

    /**
     * Saves the open items as one order: the customer row first (when given; the users insert is
     * INSERT OR REPLACE, so a phone already stored replaces that user's row), then the order row,
     * then each item is moved into the order and counted into its product's buyingCount, and
     * finally the summed total (price × count of every item) is written.
     */
    suspend fun checkout(items: List<OrderItem>, tableId: Int, orderType: OrderType, user: User?, driver: Driver?): CheckoutResponse {
        val userId = if (user != null) insertUser(user).toInt() else null
        val orderId = insertOrder(Order(tableId, 0, java.util.Date(), userId, orderType.type, null, driver?.id)).toInt()
        var total = 0
        for (item in items) {
            moveOrderItem(orderId, item.id)
            updateProductBuyingCount(item.count, item.productId)
            total += item.price * item.count
        }
        updateOrderTotalPrice(total, orderId)
        return CheckoutResponse(orderId, items, tableId, orderType, user, driver)
    }

    /**
     * Removes the item from its order and writes the order's total without it; returns the order
     * as stored afterwards.
     */
    suspend fun updateOrderTotalPrice(orderItem: OrderItem): Order {
        deleteOrderItem(orderItem)
        val order = getOrderById(orderItem.orderId!!)!!
        updateOrderTotalPrice(order.totalPrice - orderItem.price * orderItem.count, order.id)
        return getOrderById(order.id)!!
    }
}
