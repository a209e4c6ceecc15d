/*
 * Holds the home screen's cart, order and product state and runs checkout. Each LiveData is kept
 * as a mutable field paired with a read-only view for observers. checkOut sends the current
 * cartItems list to the DriverRepository in a coroutine, builds OrderPrintingData from the result
 * together with the next order number and receipt preferences, and publishes it wrapped in an
 * Event on checkoutEvent. Callers therefore need to set cartItems before calling checkOut.
 */
package com.cyvelin.cashier.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.session.sync.DriverRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.cyvelin.cashier.model.local.misc.CustomerInfoResult
import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.core.data.events.Event
import app.cashier.order.OrderPrintingData
import app.session.sync.ProfileDataSources
import app.session.sync.ShiftRepository

class HomeViewModel(
    val repository: ProfileDataSources,
    val checkoutManager: DriverRepository,
    val session: ShiftRepository,
) : ViewModel() {

    /**
     * checkOut reads this field, not mutableCartItems, so the order contains whatever list is held
     * here when checkOut is called.
     */
    var cartItems: List<OrderItem> = emptyList()
    val mutableCartItems = MutableLiveData<List<OrderItem>>()
    val cartItemsView: LiveData<List<OrderItem>> = mutableCartItems

    val mutableOrderItems = MutableLiveData<List<OrderItem>>()
    val orderItems: LiveData<List<OrderItem>> = mutableOrderItems

    val allProducts = repository.categoryDao.getAll().asLiveData()

    val mutableCheckoutEvent = MutableLiveData<Event<OrderPrintingData>>()
    val checkoutEvent: LiveData<Event<OrderPrintingData>> = mutableCheckoutEvent

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * The products' pages, cached once in viewModelScope; every call returns this same flow.
     */
    private val productPages = repository.getProducts()
        .cachedIn(viewModelScope)

    fun getProductFlow() = productPages

    /**
     * Builds a new LiveData on each call; distinctUntilChanged drops consecutive equal lists from
     * the DAO, so observers are not notified again for unchanged data.
     */
    fun getProductsByCategory(category: Category): LiveData<List<Product>> {
        return repository.productDao.getByCategory(category.id).distinctUntilChanged().asLiveData()
    }

    fun checkOut(info: CustomerInfoResult?) {
        viewModelScope.launch {
            // With customer info, the order type, driver and user go to checkout; with null info,
            // only the items and 0 are passed.
            val checkoutResult = info?.let {
                checkoutManager.checkout(cartItems, 0, it.orderType, it.driver, it.user)
            } ?: run { checkoutManager.checkout(cartItems, 0) }

            val printingData = OrderPrintingData(
                checkoutResult.items,
                checkoutResult.orderId,
                checkoutManager.nextOrderNumber(),
                checkoutResult.tableId,
                checkoutResult.user,
                checkoutResult.orderType,
                checkoutManager.preferences.receiptText(),
                checkoutManager.preferences.orderInfo(),
                checkoutResult.driver,
                true
            )

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            mutableCheckoutEvent.value = Event(printingData)
        }
    }
}
