package requests

import androidx.annotation.Keep

/**
 * One line of a synced order: count, price and name only (see OrderRequest).
 */
@Keep
data class OrderItemRequest(
    val count: Int,
    val price: Int,
    val name: String
)
