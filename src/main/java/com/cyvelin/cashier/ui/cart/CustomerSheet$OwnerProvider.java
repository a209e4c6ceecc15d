package com.cyvelin.cashier.ui.cart;

import androidx.fragment.app.Fragment;

import fn.Producer;

import runtime.LambdaBase;

/**
 * Each call returns the fragment given at construction, which then serves as owner for the view
 * model store and factory.
 */
public final class CustomerSheet$OwnerProvider extends LambdaBase implements Producer {
	public final o_2 $this_activityViewModels;

	public CustomerSheet$OwnerProvider(Fragment fragment) {
		super(0);
		this.$this_activityViewModels = fragment;
	}

	@Override
	public final o_2 invoke() {
		return this.$this_activityViewModels;
	}
}
