package com.cyvelin.cashier.ui.orders;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;

import app.session.sync.DriverRepository;

import mapping.ServiceMapper;

/**
 * Holds the repositories the order details screen observes and the item selected there.
 */
public final class OrdersViewModel extends ViewModel {

    /**
     * Null until an item is clicked in the order details list.
     */
    public OrderItem selectedItem;
    public final DriverRepository orderRepository;
    public final ServiceMapper userRepository;
    public final repository.DriverRepository driverRepository;
    public final MutableLiveData<Order> mutableOrders;
    public final MutableLiveData orders;

    public OrdersViewModel(DriverRepository orderRepository, ServiceMapper userRepository, repository.DriverRepository driverRepository) {
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.driverRepository = driverRepository;
        this.mutableOrders = new MutableLiveData<>();
        // orders is the same object as mutableOrders, exposed without its type parameter. Anything
        // set on mutableOrders reaches observers of orders.
        this.orders = this.mutableOrders;
    }

}
