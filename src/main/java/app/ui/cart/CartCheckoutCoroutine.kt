/*
 * Checks out the cart, either through the repository's checkout or, when customer info is given,
 * through orderApi.createOrder. It then merges returned lines that share a product id and
 * publishes the printing data as a one-shot event on mutableEvents.
 */
package app.ui.cart

import com.cyvelin.cashier.model.local.misc.CustomerInfoResult
import com.cyvelin.cashier.ui.cart.CartViewModel
import com.cyvelin.core.data.events.Event
import app.cashier.order.OrderPrintingData

suspend fun CartViewModel.cartCheckoutCoroutine(
    customerInfo: CustomerInfoResult?,
    shouldPrint: Boolean
) {
    // Both branches read the table id from cartItems[0], so an empty cart would throw here.
    val response = repository.run {
        if (customerInfo == null) {
            checkout(cartItems, cartItems[0].tableId)
        } else {
            orderApi.createOrder(
                tableId = cartItems[0].tableId,
                orderType = customerInfo.orderType,
                driver = customerInfo.driver,
                user = customerInfo.user,
                products = cartItems
            )
        }
    }

    //group by product_id and sum the count
    val results = response.items.groupBy { it.productId }.map {
        // The first line's fields are kept; e.g. two lines for one product with counts 2 and 3
        // become one line with count 5.
        it.value.first().copy(count = it.value.sumOf { it.count })  //sum the count
    }

    val printingData = OrderPrintingData(
        results,
        response.orderId,
        repository.nextOrderNumber(),
        response.tableId,
        response.user,
        response.orderType,
        repository.preferences.receiptText(),
        repository.preferences.orderInfo(),
        response.driver,
        shouldPrint
    )

    // Wrapping in Event lets an observer take the content only once.
    mutableEvents.setValue(
        Event(printingData)
    )
}
