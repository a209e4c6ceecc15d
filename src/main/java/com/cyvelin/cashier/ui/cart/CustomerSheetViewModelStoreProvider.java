package com.cyvelin.cashier.ui.cart;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomerSheetViewModelStoreProvider extends Lambda implements Function0 {
	public final Function0 $ownerProducer;

	public CustomerSheetViewModelStoreProvider(CustomerSheetOwnerProvider ownerProducer) {
		super(0);
		this.$ownerProducer = ownerProducer;
	}

	@Override
	public final ViewModelStore invoke() {
		// The owner is cast to ViewModelStoreOwner; an owner of any other type fails here with
		// ClassCastException.
		ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
		return store;
	}
}
