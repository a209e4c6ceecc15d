/*
 * Declares the order item queries. The writes and one-shot reads are suspend functions, while each
 * observe function returns a Flow right away, without suspending.
 */
package app.cashier.dao

import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.local.models.Product
import kotlinx.coroutines.flow.Flow

interface OrderItemDao {

    suspend fun insertItem(item: OrderItem)

    suspend fun deleteItem(orderItem: OrderItem)

    fun observeUnorderedItems(tableId: Int): Flow<List<OrderItem>>

    fun observeUnorderedCount(tableId: Int): Flow<Int?>

    suspend fun getUnprintedItems(tableId: Int): List<OrderItem>

    /**
     * Resolves to null when no item matches both the product and the table.
     */
    suspend fun findUnprintedItem(productId: Int, tableId: Int): OrderItem?

    suspend fun markPrinted(tableId: Int)

    fun observeItemsByOrder(orderId: Int): Flow<List<OrderItem>>

    suspend fun getProductsWithThisMonthSales(): List<Product>

    suspend fun getProductsWithLastMonthSales(): List<Product>

    suspend fun getProductsWithDailySales(sundaySaled: Long): List<Product>

    suspend fun incrementCount(orderItemId: Int)
}
