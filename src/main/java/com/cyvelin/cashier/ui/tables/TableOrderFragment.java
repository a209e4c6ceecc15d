/*
 * Lets the user add products to one table's order, using a category list and a product grid fed
 * from HomeViewModel. The cart either sits beside the products in details_view or is reached
 * through a cart menu item carrying a badge. The table id comes from the navigation arguments
 * through argsLazy and is used for the embedded cart, for the unordered-item count and for cart
 * navigation. Whether details_view exists in the inflated layout decides both whether
 * onViewCreated embeds CartFragment and whether onCreateOptionsMenu shows the cart item.
 */
package com.cyvelin.cashier.ui.tables;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategorySelectClickListener;
import app.adapter.ProductAdapter;
import app.adapter.SelectableCategoryAdapter;

import androidx.navigation.NavArgsLazy;

import app.cashier.callbacks.CallbackDispatcher;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.cart.CartFragment;
import com.cyvelin.cashier.ui.home.HomeViewModel;

import app.cashier.dao.OrderItemDao;

import com.cyvelin.cashier.databinding.FragmentTableOrderBinding;

import java.util.Objects;

import app.di.CartNavAction;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;

import app.cashier.tables.AddOrderItemHandler;
import app.cashier.tables.CategorySelectHandler;
import app.cashier.tables.ObserveProductsCoroutine;
import app.cashier.tables.TableOrderFragmentArgs;
import app.cashier.tables.TableOrderFragmentBase;
import app.cashier.tables.TableOrderObserver;

import app.util.GridSpacingItemDecoration;

import app.view.ViewUtils;

public final class TableOrderFragment extends TableOrderFragmentBase<FragmentTableOrderBinding> {
    public static final int STABLE;

    /**
     * HomeViewModel is kept in this fragment's own ViewModelStore and is created on the first
     * getViewModel call.
     */
    private final Lazy viewModel;

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel.getValue();
    }

    /**
     * Arguments are parsed into TableOrderFragmentArgs on first access; reading them when the
     * fragment has no arguments throws IllegalStateException.
     */
    public final NavArgsLazy argsLazy;

    /**
     * Set in onCreateOptionsMenu, so it stays null until the menu has been created.
     */
    public TextSwitcher cartBadge;
    /**
     * Both adapters are assigned in onViewCreated and are rebuilt each time the view is created.
     */
    public SelectableCategoryAdapter categoriesAdapter;
    public ProductAdapter productsAdapter;

    static {
        STABLE = 0;
    }

    public TableOrderFragment() {
        TableOrderFragmentOwnerProvider ownerProvider = new TableOrderFragmentOwnerProvider(this);
        // The store and factory both come from this fragment through the owner provider, with the
        // fragment's own default factory as the fallback.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new TableOrderFragmentViewModelStoreProvider(ownerProvider),
                new TableOrderFragmentFactoryProvider(ownerProvider, this));
        argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TableOrderFragmentArgs.class), new TableOrderFragmentArgumentsProvider(this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem cartItem = menu.findItem(R.id.cart);
        View actionView = cartItem.getActionView();

        // The cart item must have an action view; if it does not, requireNonNull throws here.
        cartBadge = Objects.requireNonNull(actionView).findViewById(R.id.cart_badge);

        // The cart menu item is hidden while the cart is shown next to the products
        if (((FragmentTableOrderBinding) binding).detailsView != null) {
            // With the cart already embedded, the menu item is hidden and the unordered count is
            // not observed.
            cartItem.setVisible(false);
        } else {
            cartItem.setVisible(true);
            HomeViewModel model = getViewModel();
            int i = ((TableOrderFragmentArgs) argsLazy.getValue()).tableId;
            // Observes the count of unordered items for this table, bound to the view lifecycle,
            // and delivers each value to a CallbackDispatcher holding this fragment.
            observeWithViewLifecycle(androidx.lifecycle.FlowLiveDataConversions.asLiveData(((OrderItemDao) model.getCheckoutManager().orderItemDao)
                    .observeUnorderedCount(i)), new CallbackDispatcher(12, this));
        }

        // The click listener is attached in both branches, even when the item is hidden.
        actionView.setOnClickListener(new CategorySelectClickListener(this, 8, cartItem));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the cart item is handled here: it navigates to the cart for this table. Every other
        // item goes to the superclass.
        if (item.getItemId() == R.id.cart) {
            int tableId = ((TableOrderFragmentArgs) argsLazy.getValue()).tableId;
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(new CartNavAction(tableId, true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // When the layout has the details container, CartFragment is placed into it with table_id
        // and is_tablet set to true.
        if (((FragmentTableOrderBinding) binding).detailsView != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{
                    new kotlin.Pair<>("table_id", ((TableOrderFragmentArgs) argsLazy.getValue()).tableId),
                    new kotlin.Pair<>("is_tablet", Boolean.TRUE)});
            fragmentTransaction.setReorderingAllowed(true);
            // replace, rather than add, leaves at most one CartFragment in the container if the
            // view is created again.
            fragmentTransaction.replace(R.id.details_view, CartFragment.class, bundle);
            fragmentTransaction.commit();
        }
        // Observing callbacks from categories
        CategorySelectHandler categorySelectHandler = new CategorySelectHandler(this);
        categoriesAdapter = new SelectableCategoryAdapter(categorySelectHandler);
        // Starts with no category selected.
        categoriesAdapter.clearSelection();

        // Preparing product adapter
        AddOrderItemHandler addOrderItemHandler = new AddOrderItemHandler(this);
        productsAdapter = new ProductAdapter(addOrderItemHandler);

        // Preparing categories and products recyclerviews
        int span = getResources().getInteger(R.integer.home_span_count);
        RecyclerView rvProducts = ((FragmentTableOrderBinding) binding).rvProducts;
        Context gridContext = requireActivity();
        ViewUtils.setupRecycler(rvProducts, productsAdapter, false,
                new GridLayoutManager(gridContext, span));
        ((FragmentTableOrderBinding) binding).rvProducts.addItemDecoration(new GridSpacingItemDecoration(span, ViewUtils.dpToPx(rvProducts, 8)));

        ViewUtils.setupRecycler(((FragmentTableOrderBinding) binding).rvCategories, categoriesAdapter, true, null);

        // Product list updates go to a TableOrderObserver holding this fragment, bound to the view
        // lifecycle.
        observeWithViewLifecycle(getViewModel().getAllProducts(), new TableOrderObserver(this, 0));

        // The job runs in the fragment's lifecycle scope, not the view's. It is stored on
        // categorySelectHandler, which therefore has to be created earlier in this method.
        categorySelectHandler.productsJob = new ObserveProductsCoroutine(this).launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentTableOrderBinding> getBindingInflater() {
        // Returns the shared inflater for fragment_table_order.
        return TableOrderFragmentInflater.INSTANCE;
    }
}
