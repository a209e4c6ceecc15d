/*
 * Bottom sheet that lists three order types with dine-in preselected and follows the driver list
 * from DriversViewModel. On view creation it sends print-button clicks to a ClickDispatcher with
 * code 4, launches a driver load, and observes driverItems for as long as the view lives. The
 * drivers view model is created lazily, and both its store and its factory come from this fragment
 * through the provider objects.
 */
package com.cyvelin.cashier.ui.cart;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderTypeAdapter;

import app.cashier.callbacks.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import app.model.OrderTypeItem;

import app.view.ViewUtils;

import com.cyvelin.cashier.databinding.SheetCustomerBinding;

import app.ui.cart.HiltCustomerSheetBase;

import app.ui.cart.DriverItemsObserver;

import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.ui.drivers.DriversViewModel;

import drivers.DriversLoadCoroutine;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;

import java.util.Iterator;
import java.util.List;

public final class CustomerSheet extends HiltCustomerSheetBase<SheetCustomerBinding> {
	/**
	 * Resolved on the first getValue; the store and factory both come from this fragment via
	 * CustomerSheetOwnerProvider, so the view model lives in the sheet's own store.
	 */
	public final Lazy driversViewModel;
	public final List<OrderTypeItem> orderTypeItems;

	public final OrderTypeAdapter orderTypeAdapter;
	public ArrayAdapter<String> driversAdapter;
	public static final int DEFAULT_POSITION = 0;

	public CustomerSheet() {
		// List order fixes adapter positions: dine-in 0, take-away 1, delivery 2.
		orderTypeItems = CollectionsKt.listOf(new OrderTypeItem[] {
				new OrderTypeItem(OrderType.DINE_IN),
				new OrderTypeItem(OrderType.TAKE_AWAY),
				new OrderTypeItem(OrderType.DELIVERY) });

		orderTypeAdapter = new OrderTypeAdapter();

		CustomerSheetOwnerProvider ownerProducer = new CustomerSheetOwnerProvider(this);
		driversViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection
				.getOrCreateKotlinClass(DriversViewModel.class),
				new CustomerSheetViewModelStoreProvider(ownerProducer),
				new CustomerSheetViewModelFactoryProvider(ownerProducer, this));
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		this.showListenerEnabled = true;
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		ViewBinding holder = this.binding;
		((SheetCustomerBinding) holder)
				.btnPrint.setOnClickListener(new ClickDispatcher(4, this));
		DriversViewModel viewModel = (DriversViewModel) this.driversViewModel.getValue();
		// Runs in the view model's scope rather than the view's, and a fresh load is launched each
		// time the view is created again.
		kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DriversLoadCoroutine(viewModel).invoke(continuation));

		// Tied to the view lifecycle, so the observer is removed when the view is destroyed rather
		// than when the fragment is.
		this.observeWithViewLifecycle(
				((DriversViewModel) this.driversViewModel.getValue()).driverItems,
				new DriverItemsObserver(this));

		holder = this.binding;
		RecyclerView rvTypes = ((SheetCustomerBinding) holder).rvTypes;
		ViewUtils.setupRecycler(rvTypes, this.orderTypeAdapter, true, null);
		this.orderTypeAdapter.submitList(this.orderTypeItems);
		OrderTypeAdapter adapter = this.orderTypeAdapter;
		OrderType type = OrderType.DINE_IN;
		// Linear search by getType for the dine-in entry; with the list above it stops at position
		// 0, and no match leaves position at -1.
		Iterator<OrderTypeItem> iterator = adapter.items.iterator();
		int position = 0;
		while (true) {
			if (!iterator.hasNext()) {
				position = -1;
				break;
			}
			if (iterator.next().orderType.getType() == type.getType()) {
				break;
			}
			position++;
		}
		try {
			// isSelected is set before notifyItemChanged so that row rebinds showing the
			// selection, and selectedPosition records it in the adapter.
			adapter.items.get(position).isSelected = true;
			adapter.selectedPosition = position;
			adapter.notifyItemChanged(position);
		} catch (ArrayIndexOutOfBoundsException e) {
			// no item of that type: nothing gets selected
		}
	}

	@Override
	public final Function3<LayoutInflater, ViewGroup, Boolean, SheetCustomerBinding> getBindingInflater() {
		return CustomerSheetBindingInflater.INSTANCE;
	}
}
