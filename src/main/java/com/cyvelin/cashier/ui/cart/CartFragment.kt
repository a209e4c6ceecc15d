/*
 * Shows the cart for a table, or for no table when tableId is 0, and turns saves, kitchen sends
 * and checkouts into printed or stored orders. On view creation it loads the cart lines into
 * cartViewModel, whose items feed the swipeable list. Order lines from homeViewModel go to the
 * kitchen ticket coroutine. Each cartViewModel event prints or only toasts, then navigates to the
 * tables screen. The options menu opens the customer sheet with the current cart lines, and its
 * result comes back through the fragment result listener.
 */
package com.cyvelin.cashier.ui.cart

import android.os.Bundle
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
import android.widget.Toast
import app.adapter.OrderItemAdapter
import app.printer.PrinterManager
import com.cyvelin.cashier.model.local.models.OrderItem
import app.cashier.callbacks.CallbackDispatcher
import app.cashier.callbacks.ClickDispatcher
import app.cashier.callbacks.ClickHandler
import app.printer.ReceiptPrinter
import app.ui.cart.CartFragmentArgs
import app.ui.cart.cartClearOnEventCoroutine
import app.ui.cart.CartItemClickHandler
import app.ui.cart.CustomerResultHandler
import app.ui.cart.HiltBaseFragment
import app.ui.cart.cartOrderCoroutine
import app.ui.cart.printReceiptCoroutine
import app.ui.listeners.ScreenClickListener
import app.view.ViewUtils
import app.di.CustomerSheetNavAction
import app.cashier.order.OrderPrintingData
import com.cyvelin.core.data.events.Event
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentCartBinding
import com.cyvelin.cashier.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CartFragment : HiltBaseFragment<FragmentCartBinding>() {
    /**
     * tableId 0 means no table: Save is shown and Send to kitchen hidden; any other id, such as 7,
     * does the reverse, so exactly one of the two is visible.
     */
    val args by navArgs<CartFragmentArgs>()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderItemAdapter: OrderItemAdapter

    /**
     * viewModels() scopes both models to this fragment, so homeViewModel here is this fragment's
     * own instance, not one shared with the activity.
     */
    val cartViewModel: CartViewModel by viewModels()
    val homeViewModel by viewModels<HomeViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartBinding =
        FragmentCartBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)


        with(binding) {
            // Checkout with print is offered only where the cart is embedded beside the products
            // (is_tablet), or opened for a table.
            fabCheckout.isVisible = args.isTablet
            fabSendToKitchen.isVisible = args.tableId != 0
            fabSave.isVisible = args.tableId == 0
            fabCheckout.setOnClickListener(ClickHandler(5, this@CartFragment))

            fabSave.setOnClickListener(ScreenClickListener(2, this@CartFragment))

            fabSendToKitchen.setOnClickListener(ClickDispatcher(3, this@CartFragment))
        }


        observeWithViewLifecycle(homeViewModel.orderItems) {
            // The lines just marked as sent go to the kitchen printer as one ticket.
            lifecycleScope.launch { cartOrderCoroutine(it as List<OrderItem>) }
        }

        observeWithViewLifecycle(cartViewModel.events) { event ->
            // Each saved order is printed once; a save without print only stores it.
            val order = (event as Event<OrderPrintingData>).contentIfNotHandled ?: return@observeWithViewLifecycle
            when (order.shouldPrint) {
                // On a POS device the built-in printer prints, otherwise the Bluetooth printer.
                true -> {
                    if (app.printer.PosDevice.isPosDevice()) {
                        ReceiptPrinter.printOrder(order)
                    } else {
                        // The print is launched and not awaited, so the toast below appears before
                        // printing finishes.
                        lifecycleScope.launch { printReceiptCoroutine(order) }
                    }
                    Toast.makeText(requireActivity(), "Order Sent to printer", Toast.LENGTH_SHORT).show()
                }

                false -> {
                    Toast.makeText(requireActivity(), "Order Sent to kitchen", Toast.LENGTH_SHORT).show()
                }
            }
            // Both finish events return to the tables screen.
            findNavController().navigate(R.id.tablesFragment)
        }

        // The customer sheet's result (under USER_KEY) checks the cart out with that customer.
        setFragmentResultListener("REQUEST_USER_KEY", CustomerResultHandler(this))


        // The adapter is created before its swipe callback is attached and before the items are
        // observed, both of which need it.
        orderItemAdapter = OrderItemAdapter(CartItemClickHandler(this))
        ViewUtils.setupRecycler(binding.rvItems, orderItemAdapter, false, null)
        // Swipe gestures on the list rows are handled by the adapter's swipeCallback.
        val itemTouchHelper = ItemTouchHelper(orderItemAdapter.swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvItems);
        // The cart is loaded with the raw tableId, so a tableId of 0 loads the cart that has no
        // table.
        cartViewModel.loadCartItems(args.tableId)
        observeWithViewLifecycle(cartViewModel.items, CallbackDispatcher(2, this))

        // The main FAB's checkout broadcast (on Home) checks this cart out as well.
        lifecycleScope.launch {
            cartClearOnEventCoroutine()
        }

    }

    /**
     * Both handled items return true, so the menu event is consumed even when nothing is done.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.add_info -> {
                // With an empty cart the customer sheet is not opened, yet the click is still
                // consumed.
                if (cartViewModel.cartItems.isNotEmpty())
                    findNavController().navigate(
                        CustomerSheetNavAction(cartViewModel.cartItems.toTypedArray())
                    )
                return true
            }

            R.id.open_drawer -> {
                PrinterManager.printer.openDrawer()
                return true
            }
        }
        // Any other menu id falls through to the default handling.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.cart_menu, menu)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
