/*
 * Supplies the fragment it was built with as the view model owner; the store and factory providers
 * both call it, so both resolve against that one fragment.
 */
package com.cyvelin.cashier.ui.cart;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomerSheetOwnerProvider extends Lambda implements Function0 {
	public final Fragment $this_activityViewModels;

	public CustomerSheetOwnerProvider(Fragment fragment) {
		super(0);
		this.$this_activityViewModels = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.$this_activityViewModels;
	}
}
