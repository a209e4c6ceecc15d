/*
 * Holds the result of a checkout: the order id, its items and table. The order type defaults to
 * DINE_IN, and the user and driver are optional, defaulting to null.
 */
package com.cyvelin.cashier.model.local.misc

import androidx.annotation.Keep
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.local.models.User

@Keep
data class CheckoutResponse(
    val orderId: Int,
    val items: List<OrderItem>,
    val tableId: Int,
    val orderType: OrderType = OrderType.DINE_IN,
    val user: User? = null,
    val driver: Driver? = null
)
