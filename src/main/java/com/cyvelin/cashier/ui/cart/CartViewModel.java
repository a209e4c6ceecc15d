/*
 * Holds one table's cart as a list of lines not yet in an order, and starts checkout from that
 * list. loadCartItems collects a database flow in the view model's scope. Each emission replaces
 * cartItems and is pushed to mutableItems, which the UI reads through items. checkout$default
 * fills in defaults from its bit mask and, if the cart is non-empty, hands this view model, the
 * customer info and the print flag to cartCheckoutCoroutine.
 */
package com.cyvelin.cashier.ui.cart;

import app.cashier.order.OrderPrintingData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.session.sync.DriverRepository;

import app.ui.cart.CartCheckoutCoroutineKt;

import com.cyvelin.cashier.model.local.misc.CustomerInfoResult;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.core.data.events.Event;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CartViewModel extends ViewModel {

	public final DriverRepository repository;

	/**
	 * Starts empty, so a checkout requested before the first emission launches nothing.
	 */
	public List<OrderItem> cartItems;
	public final MutableLiveData<List<OrderItem>> mutableItems;
	/**
	 * Same object as mutableItems, exposed for observers; events mirrors mutableEvents in the same
	 * way.
	 */
	public final MutableLiveData items;

	public final MutableLiveData<Event<OrderPrintingData>> mutableEvents;
	public final MutableLiveData events;

	public CartViewModel(final DriverRepository repository) {
		this.repository = repository;

		cartItems = CollectionsKt.emptyList();

		MutableLiveData<List<OrderItem>> _items = new MutableLiveData<>();
		mutableItems = _items;
		items = _items;

		MutableLiveData<Event<OrderPrintingData>> _events = new MutableLiveData<>();
		mutableEvents = _events;
		events = _events;
	}

	/**
	 * Keeps cartItems and items on the table's lines that are not yet in an order.
	 */
	public final void loadCartItems(int tableId) {
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> repository.orderItemDao.observeUnorderedItems(tableId).collect((items, emitted) -> {
					// The cached list is written before setValue, so anything observers call
					// during dispatch, such as checkout, already sees the new list.
					cartItems = items;
					mutableItems.setValue(items);
					return Unit.INSTANCE;
				}, continuation));
	}

	/**
	 * Example: mask 3 sets both bits, giving print true and customerInfo null; mask 0 keeps both
	 * passed values.
	 */
	public static void checkout$default(CartViewModel cartViewModel, boolean print, CustomerInfoResult customerInfo, int mask) {
		// a set bit in mask replaces that argument with its default
		if ((mask & 1) != 0) {
			print = true;
		}
		if ((mask & 2) != 0) {
			customerInfo = null;
		}
		// Final copies let the coroutine lambda capture the resolved values.
		final boolean shouldPrint = print;
		final CustomerInfoResult info = customerInfo;
		if (!cartViewModel.cartItems.isEmpty()) {
			BuildersKt.launch(ViewModelKt.getViewModelScope(cartViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					(scope, continuation) -> CartCheckoutCoroutineKt.cartCheckoutCoroutine(cartViewModel, info, shouldPrint, continuation));
		}
	}
}
