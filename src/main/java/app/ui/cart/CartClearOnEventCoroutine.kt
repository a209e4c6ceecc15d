/*
 * Subscribes a cart fragment to the DatabaseHolder cache channel and, on each unhandled true
 * event, checks out a non-empty cart.
 */
package app.ui.cart

import com.cyvelin.cashier.ui.cart.CartFragment
import com.cyvelin.cashier.ui.cart.CartViewModel
import com.cyvelin.core.data.events.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import app.printer.DatabaseHolder

suspend fun CartFragment.cartClearOnEventCoroutine() {
    // Suspends while the subscription stays open; a flow made by consumeAsFlow can be collected
    // only once.
    DatabaseHolder.cache.openSubscription().consumeAsFlow().collect(
        CartEventCollector(this)
    )
}

class CartEventCollector(private val fragment: CartFragment) : FlowCollector<Event<Boolean>> {

    override suspend fun emit(value: Event<Boolean>) {
        // only an unhandled "true" event checks out a non-empty cart
        if (value.getContentIfNotHandled() == true) {
            // An empty cart is left unchanged.
            if (fragment.cartViewModel.cartItems.isNotEmpty()) {
                CartViewModel.`checkout$default`(fragment.cartViewModel, true, null, 2)
            }
        }
    }

}
