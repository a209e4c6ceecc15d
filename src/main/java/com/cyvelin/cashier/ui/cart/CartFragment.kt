package com.cyvelin.cashier.ui.cart

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.OrderItemAdapter
import app.printer.PrinterManager
import app.ui.cart.CartFragmentArgs
import app.ui.cart.HiltBaseFragment
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentCartBinding
import com.cyvelin.cashier.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CartFragment : HiltBaseFragment<FragmentCartBinding>() {
    val args by navArgs<CartFragmentArgs>()
    private lateinit var orderItemAdapter: OrderItemAdapter

    private val cartViewModel: CartViewModel by viewModels()
    private val homeViewModel by viewModels<HomeViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartBinding
        get() = FragmentCartBinding::inflate

    override fun onViewCreated(view: View) {
        setHasOptionsMenu(true)


        with(binding) {
            // The checkout sheet can only be opened on tablets.
            fabCheckout.isVisible = args.isTablet
            // A tableId of 0 means the order has no table, so such orders can only be saved; table
            // orders can only be sent to the kitchen. Exactly one of the two buttons shows.
            fabSendToKitchen.isVisible = args.tableId != 0
            fabSave.isVisible = args.tableId == 0
            fabCheckout.setOnClickListener {
                CheckoutSheet().show(childFragmentManager, "CheckoutSheet")
            }

            fabSave.setOnClickListener {
                hide()
                cartViewModel.checkout(args.tableId)
            }

            fabSendToKitchen.setOnClickListener {
                cartViewModel.sendOrder(
                    args.tableId,
                ) {
                    val action =
                        CartFragmentDirections.actionCartFragmentToReceiptPreviewDialog(uiModel = it)
                    findNavController().navigate(action)
                }
            }
        }


        homeViewModel.orderItems.observeWithViewLifecycle {
            // The total is the sum of every item's subTotalPrice. An empty list gives zero.
            val total = it.sumOf { it.subTotalPrice }.toMoney()
            binding.tvTotal.text = total
        }

        cartViewModel.events.observeWithViewLifecycle { event ->
            when (event) {
                // Both finish events show a toast and then return to the tables screen.
                CartUiEvent.FinishedSavingOrder -> {
                    requireActivity().toast("Order Sent to kitchen")
                    findNavController().navigate(
                        CartFragmentDirections
                            .actionCartFragmentToTablesFragment()
                    )
                }

                CartUiEvent.FinishedCheckingOut -> {
                    requireActivity().toast("Order Sent to printer")
                    findNavController().navigate(
                        CartFragmentDirections
                            .actionCartFragmentToTablesFragment()
                    )
                }
            }
        }

        // The cast throws ClassCastException if the bundle holds anything but a WithUser under
        // USER_KEY.
        setFragmentResultListener("REQUEST_USER_KEY") { requestKey, bundle ->
            val selectedUser: WithUser<out BaseUiModel> =
                bundle.get(StaffPickerDialog.USER_KEY) as WithUser<out BaseUiModel>
            cartViewModel.changeCheckoutUser(selectedUser.user.remoteId)
        }


        orderItemAdapter = OrderItemAdapter { orderItemUiModel ->
            OrderItemDetailSheet.newInstance(orderItemUiModel)
                .show(childFragmentManager, "OrderItemDetailDialog")
        }
        binding.rvItems.setup(orderItemAdapter)
        // Swipe and drag gestures come from the adapter's own callback, so the list changes they
        // cause stay inside the adapter.
        val itemTouchHelper = ItemTouchHelper(orderItemAdapter.itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvItems);
        cartViewModel.checkout(args.tableId)
        cartViewModel.items.observeWithViewLifecycle {
            orderItemAdapter.submitList(it)
        }

        // Any value emitted under "done" clears the cart, whatever the value is. The key is then
        // reset to null.
        lifecycleScope.launch {
            app.core.savedStateHandle.getSharedFlow<Boolean>("done")
                .flowOn(Dispatchers.Main.immediate)
                .collectLatest {
                    cartViewModel.clearCart()
                    app.core.savedStateHandle["done"] = null
                }
        }

    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.add_info -> {
                // With an empty cart this item does nothing, so the info sheet is never opened
                // with zero items.
                if (cartViewModel.cartItems.isNotEmpty())
                    findNavController().navigate(
                        CartFragmentDirections.actionCartFragmentToOrderInfoSheetDialog(cartViewModel.cartItems.toTypedArray())
                    )
            }

            R.id.open_drawer -> {
                PrinterManager.printer.openDrawer()
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.cart_menu, menu)
    }


}
