/*
 * Listens on the broadcast subscription of DatabaseHolder.cache and starts a checkout when an
 * event carrying true arrives. homeEventCollector suspends while the subscription stays open and
 * hands every event to HomeEventFlowCollector. That collector acts only while the home screen is
 * the current navigation destination and the cart has items.
 */
package app.home

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.printer.DatabaseHolder
import com.cyvelin.cashier.R
import com.cyvelin.cashier.ui.home.HomeFragment
import com.cyvelin.core.data.events.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

suspend fun HomeFragment.homeEventCollector() {
    DatabaseHolder.cache.also {
        // subscribe to the shared event channel and collect it as a flow
        val st = it.openSubscription()
        st.consumeAsFlow()
        .collect(HomeEventFlowCollector(this))
    }
}

internal class HomeEventFlowCollector(
    private val fragment: HomeFragment
) : FlowCollector<Event<Boolean>> {
    override suspend fun emit(event: Event<Boolean>) {

        // The destination check runs first, so an event arriving on another screen is never read
        // through contentIfNotHandled. A false content is dropped.
        event.takeIf {
            fragment.findNavController().currentDestination?.id == R.id.homeFragment
        }?.contentIfNotHandled?.takeIf {
            it
        }?.let {

            val homeModel = fragment.viewModel

            if (homeModel.cartItems.isNotEmpty()) {
                homeModel.viewModelScope.launch {
                    checkOutTask(homeModel)
                }
            }

        }

    }
}
