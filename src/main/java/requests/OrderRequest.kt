package requests

import androidx.annotation.Keep
import java.util.Date

/**
 * One order as SyncOrdersWorker sends it to the backend (POST sync/sync_orders, a JSON array of
 * these); Gson writes the property names as they are.
 */
@Keep
data class OrderRequest(
    val id: Int,
    val creationDate: Date,
    val orderItems: List<OrderItemRequest>,
    val totalPrice: Int
)
