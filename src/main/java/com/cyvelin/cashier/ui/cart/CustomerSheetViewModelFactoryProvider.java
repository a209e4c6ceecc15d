/*
 * Supplies the ViewModelProvider.Factory for the lazily created view model. It uses the owner's
 * default factory when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.cyvelin.cashier.ui.cart;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomerSheetViewModelFactoryProvider extends Lambda implements Function0 {
	public final Function0 $ownerProducer;
	public final Fragment $this_activityViewModels;

	public CustomerSheetViewModelFactoryProvider(CustomerSheetOwnerProvider ownerProducer, Fragment fragment) {
		super(0);
		this.$ownerProducer = ownerProducer;
		this.$this_activityViewModels = fragment;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		// The owner is fetched again on every invoke and is not cached.
		Object owner = this.$ownerProducer.invoke();
		// An owner that does not implement HasDefaultViewModelProviderFactory yields null here and
		// takes the fallback below.
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
				? (HasDefaultViewModelProviderFactory) owner : null;
		ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
		// A missing owner factory or a null result both fall back to the fragment's default factory.
		if (factory == null) {
			factory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
		}

		return factory;
	}
}
