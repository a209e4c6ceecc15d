package app.ui.cart

import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.cart.CartViewModel

/**
 * Removes the row through orderItemDao only; cartItems is not changed here.
 */
suspend fun CartViewModel.deleteCartItemCoroutine(item: OrderItem) {
    repository.orderItemDao.deleteItem(item)
}
