package com.cyvelin.cashier.ui.cart;

import app.cashier.order.OrderPrintingData;

import androidx.activity.p_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.m0_2;

import data.OrderRepository;

import app.ui.cart.CartCheckoutCoroutine;

import com.cyvelin.cashier.model.local.misc.CustomerInfoResult;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.core.data.events.Event;

import app.core.CoroutineLauncher;

import kotlin.collections.EmptyList;

import java.util.List;

/**
 * Holds the cart's items and one-shot print events; observers read items and events while writes
 * go through the mutable fields.
 */
public final class CartViewModel extends m0_2 {

	public final OrderRepository repository;

	public List<OrderItem> cartItems;
	public final b0_2<List<OrderItem>> mutableItems;
	public final b0_2 items;

	public final b0_2<Event<OrderPrintingData>> mutableEvents;
	public final b0_2 events;

	public CartViewModel(final OrderRepository repository) {
		this.repository = repository;

		// Starts as the shared empty list, so checkout does nothing until items are assigned.
		cartItems = EmptyList.INSTANCE;

		// One instance is exposed twice, so values posted to mutableItems reach observers of
		// items.
		b0_2<List<OrderItem>> _items = new b0_2<>();
		mutableItems = _items;
		items = _items;

		b0_2<Event<OrderPrintingData>> _events = new b0_2<>();
		mutableEvents = _events;
		events = _events;
	}

	/**
	 * Bit 1 of mask makes print default to true, and bit 2 makes customerInfo default to null.
	 */
	public static void checkout$default(CartViewModel cartViewModel, boolean print, CustomerInfoResult customerInfo, int mask) {
		// a set bit in mask replaces that argument with its default
		if ((mask & 1) != 0) {
			print = true;
		}
		if ((mask & 2) != 0) {
			customerInfo = null;
		}
		// An empty cart launches nothing, so no checkout runs and no event is posted.
		if (!cartViewModel.cartItems.isEmpty()) {
			CoroutineLauncher.launch(p_2.h(cartViewModel), null, 0,
					new CartCheckoutCoroutine(customerInfo, cartViewModel, print, null), 3);
		}
	}
}
