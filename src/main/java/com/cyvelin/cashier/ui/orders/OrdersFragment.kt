/*
 * Shows the orders for args.driver in a list. Collection starts in onCreate, and each new batch of
 * data replaces the last one handed to the adapter. A tapped order opens either in a child details
 * pane or through navigation. A child fragment's ORDER_DELETED result refreshes the adapter.
 */
package com.cyvelin.cashier.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.OrderAdapter
import app.cashier.orders.ActionOrdersToOrderItems
import app.cashier.orders.HiltOrdersBaseFragment
import app.cashier.orders.OrdersFragmentArgs
import app.view.ViewUtils
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentOrdersBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OrdersFragment : HiltOrdersBaseFragment<FragmentOrdersBinding>() {

	val viewModel: OrdersViewModel by viewModels()
	val args: OrdersFragmentArgs by navArgs()
	override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersBinding =
		FragmentOrdersBinding::inflate


	/**
	 * Built once with the fragment and reused across view recreations. The click lambda reads
	 * binding only when an item is tapped.
	 */
	private val adapter =
		OrderAdapter {
			// two-pane layouts show the details next to the list
			if (binding!!.detailsView != null) {
				// The details fragment must read the order from the "order" key.
				val arguments =
					bundleOf(Pair("order", it))
				childFragmentManager.commit {
					setReorderingAllowed(true)
					replace<OrderDetailsFragment>(
						R.id.details_view,
						args = arguments
					)
				}
			} else {
				findNavController().navigate(ActionOrdersToOrderItems(it))
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		ViewUtils.setupRecycler(binding!!.rvOrder, adapter, false, null)
		// Only results set through the child fragment manager reach this listener, and this
		// fragment is its lifecycle owner.
		childFragmentManager.setFragmentResultListener(
			"ORDER_DELETED",
			this
		) { _, _ ->
			adapter.refresh()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)


		// Runs for the fragment's lifetime, not the view's. collectLatest abandons an older
		// emission as soon as a newer one arrives.
		lifecycleScope.launch {
			viewModel.getOrders(args.driver)
				.collectLatest { adapter.submitData(it) }
		}
	}
}
