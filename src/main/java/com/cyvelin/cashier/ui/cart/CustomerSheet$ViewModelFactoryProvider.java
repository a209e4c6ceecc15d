package com.cyvelin.cashier.ui.cart;

import androidx.fragment.app.o_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.q0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomerSheet$ViewModelFactoryProvider extends Lambda implements Function0 {
	public final Function0 $ownerProducer;
	public final o_2 $this_activityViewModels;

	public CustomerSheet$ViewModelFactoryProvider(CustomerSheet$OwnerProvider ownerProducer, o_2 fragment) {
		super(0);
		this.$ownerProducer = ownerProducer;
		this.$this_activityViewModels = fragment;
	}

	@Override
	public final q0_2.b_2 invoke() {
		Object owner = this.$ownerProducer.invoke();
		// The owner's own factory is used when it supplies one.
		m_2 factoryOwner = owner instanceof m_2
				? (m_2) owner : null;
		q0_2.b_2 factory = factoryOwner != null ? factoryOwner.h() : null;
		// A missing owner factory or a null result both fall back to the fragment's h().
		if (factory == null) {
			factory = this.$this_activityViewModels.h();
		}

		return factory;
	}
}
