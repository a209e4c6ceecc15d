/*
 * Checks out the current cart and publishes the result as receipt print data. Cart lines are
 * merged per product, then packed with the order id, the next order number and the preference
 * texts into a dine-in OrderPrintingData. The result is posted as an Event on
 * mutableCheckoutEvent.
 */
package app.home

import app.cashier.order.OrderPrintingData
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.ui.home.HomeViewModel
import com.cyvelin.core.data.events.Event

suspend fun checkOutTask(
    home: HomeViewModel
) {
    val checkout = home.checkoutManager.checkout(home.cartItems)
    // merge lines of the same product into one with the summed count
    val itemsList = checkout.items.groupBy { it.productId }.map { (productId, items) ->
        items.first().copy(count = items.sumOf { it.count })
    }

    // itemsList has one entry per productId. For example, lines of product 5 with counts 2 and 3
    // become one entry with count 5 and the first line's other fields.
    val orderInfoPrintData =
        OrderPrintingData(
            itemsList,
            checkout.orderId,
            home.checkoutManager.nextOrderNumber(),
            0,
            null,
            OrderType.DINE_IN,
            home.checkoutManager.preferences.receiptText(),
            home.checkoutManager.preferences.orderInfo(),
            null,
            true
        )
    home.mutableCheckoutEvent.value = Event(orderInfoPrintData)
}
