package com.cyvelin.cashier.ui.cart;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomerSheet$ViewModelStoreProvider extends Lambda implements Function0 {
	public final Function0 $ownerProducer;

	public CustomerSheet$ViewModelStoreProvider(CustomerSheet$OwnerProvider ownerProducer) {
		super(0);
		this.$ownerProducer = ownerProducer;
	}

	@Override
	public final s0_2 invoke() {
		// The owner is cast to t0_2; an owner of any other type fails here with
		// ClassCastException.
		s0_2 store = ((t0_2) this.$ownerProducer.invoke()).l();
		return store;
	}
}
