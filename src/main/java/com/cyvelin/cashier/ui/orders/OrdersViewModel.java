/*
 * Holds the state behind the order screens: the clicked item, three repositories whose DAOs the
 * fragment reaches through, a LiveData of orders, and a paged order stream per driver.
 */
package com.cyvelin.cashier.ui.orders;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.cashier.orders.OrderModelFlow;
import app.cashier.orders.OrderUiFlow;
import app.session.sync.LoadDriverOrders;

import com.cyvelin.cashier.model.local.misc.OrderUiModel;
import com.cyvelin.cashier.model.local.models.Driver;

import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;

import app.session.sync.DriverRepository;

import mapping.ServiceMapper;

import kotlinx.coroutines.flow.Flow;

public final class OrdersViewModel extends ViewModel {

    /**
     * Written by the item click callback in OrderDetailsFragment just before it launches a
     * coroutine with this view model.
     */
    public OrderItem selectedItem;
    public final DriverRepository orderRepository;
    public final ServiceMapper userRepository;
    public final repository.DriverRepository driverRepository;
    public final MutableLiveData<Order> mutableOrders;
    /**
     * Same object as mutableOrders, handed to the fragment, which only observes it.
     */
    public final MutableLiveData orders;

    public OrdersViewModel(DriverRepository orderRepository, ServiceMapper userRepository, repository.DriverRepository driverRepository) {
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.driverRepository = driverRepository;
        this.mutableOrders = new MutableLiveData<>();
        this.orders = this.mutableOrders;
    }

    /**
     * The orders of one driver (all orders when driver is null), newest first, paged, with a date
     * row before each day's orders. Cached in viewModelScope, so collectors should keep one result.
     */
    public final Flow<PagingData<OrderUiModel>> getOrders(Driver driver) {
        // Page size 20 and a null initial key, so LoadDriverOrders decides where paging starts.
        // Every call builds a new Pager and a new cached stream.
        Flow<PagingData<Order>> orders = new Pager<Integer, Order>(new PagingConfig(20), null, new LoadDriverOrders(orderRepository, driver)).getFlow();
        return CachedPagingDataKt.cachedIn(new OrderModelFlow(new OrderUiFlow(orders)), ViewModelKt.getViewModelScope(this));
    }

}
