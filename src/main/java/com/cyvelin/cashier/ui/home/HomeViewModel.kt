package com.cyvelin.cashier.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import checkout.OrderRepository
import app.core.u_2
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
    private val repository: ProfileDataSources,
    private val checkoutManager: OrderRepository,
    private val session: ShiftRepository,
) : ViewModel() {

    /**
     * checkOut reads this field, not _cartItems, so the order contains whatever list is held here
     * when checkOut is called.
     */
    var cartItems: List<OrderItem> = emptyList()
    val _cartItems = MutableLiveData<List<OrderItem>>()
    val cartItemsView: LiveData<List<OrderItem>> = _cartItems

    private val _orderItems = MutableLiveData<List<OrderItem>>()
    val orderItems: LiveData<List<OrderItem>> = _orderItems

    /**
     * asLiveData collects the DAO flow only while this LiveData has an active observer.
     */
    val allProducts = repository.productDao.getAll().asLiveData()

    private val _checkoutEvent = MutableLiveData<Event<OrderPrintingData>>()
    val checkoutEvent: LiveData<Event<OrderPrintingData>> = _checkoutEvent

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Each call returns a new flow cached in viewModelScope, so collectors should keep one result.
     */
    fun getProductFlow() = repository.getProducts()
        .cachedIn(viewModelScope)

    fun getProductsByCategory(category: Category): LiveData<List<Product>> {
        return u_2.i(repository.categoryDao.getByCategory(category.id)).asLiveData()
    }

    fun checkOut(info: CustomerInfoResult?) {
        viewModelScope.launch {
            // Without customer info only the cart is passed; otherwise the order type, driver and
            // user come from info.
            val checkoutResult = info?.let {
                checkoutManager.checkout(cartItems, 0, it.orderType, it.driver, it.user)
            } ?: run { checkoutManager.checkout(cartItems, 0) }

            // Receipt text and totals are read only after checkout has returned.
            val printingData = OrderPrintingData(
                items = checkoutResult.items,
                id = checkoutResult.orderId,
                orderReceiptText = checkoutManager.orderReceipt(),
                tableId = checkoutResult.tableId,
                user = checkoutResult.user,
                type = checkoutResult.orderType,
                total = checkoutManager.timer.orderInfo(),
                receiptText = checkoutManager.timer.receiptText(),
                driver = checkoutResult.driver
            )

            // Setting value directly is allowed because viewModelScope runs on the main thread.
            _checkoutEvent.value = Event(printingData)
        }
    }
}
