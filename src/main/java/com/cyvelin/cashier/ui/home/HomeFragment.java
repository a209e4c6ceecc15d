package com.cyvelin.cashier.ui.home;

import kotlin.jvm.internal.Reflection;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.activity.i_2;
import androidx.activity.p_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.ui.cart.CartFragment;

import app.preferences.AppScheduler;

import app.adapter.MenuClickListener;
import app.adapter.ProductAdapter;
import app.adapter.SelectableCategoryAdapter;

import app.core.u_2;

import app.di.CartNavAction;

import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickDispatcher;

import app.util.GridSpacingItemDecoration;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentHomeBinding;

import app.cashier.dao.OrderItemDao;

import app.home.CartItemHandler;
import app.home.CategorySelectedHandler;
import app.home.CustomerInfoHandler;
import app.home.HiltBaseFragment;
import app.home.HomeEventCollector;
import app.home.HomeEventObserver;
import app.home.HomeFragmentProductsCollector;
import app.home.HomeLogoutTask;
import app.home.HomeStateObserver;
import app.home.LoadStateHandler;
import app.home.MiscDispatcher;
import app.home.OrderProductsLoader;

/**
 * Product grid with categories. On layouts with a details pane it also hosts the cart beside the
 * products; otherwise the cart is reached from the menu.
 */
public final class HomeFragment extends HiltBaseFragment<FragmentHomeBinding> {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy viewModel;
    public ProductAdapter productsAdapter;
    public SelectableCategoryAdapter categoriesAdapter;
    public TextSwitcher cartBadge;

    public HomeFragment() {
        super();
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // The owner is this fragment, so the view model is scoped to it and not shared with the
        // activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentHomeBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press on the home screen closes the activity
        Y()
                .x
                .a(t(), new i_2(true) {
                    @Override
                    public final void a() {
                        HomeFragment.this.Y().finish();
                    }
                });
        return super.E(inflater, container, savedInstanceState);
    }

    @Override
    public final void D(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem cart = menu.findItem(R.id.cart);
        View actionView = cart.getActionView();
        // badge is null when the cart item has no action view or no cart_badge child.
        TextSwitcher badge = actionView != null ? (TextSwitcher) actionView.findViewById(R.id.cart_badge) : null;

        Intrinsics.checkNotNull(badge);
        this.cartBadge = badge;

        androidx.viewbinding.ViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        FragmentContainerView detailsView = ((FragmentHomeBinding) currentBinding).detailsView;
        // The cart entry is hidden when the cart is shown beside the products
        if (detailsView != null) {
            cart.setVisible(false);
        } else {
            cart.setVisible(true);
            // This branch dereferences actionView, so the cart item must have an action view here.
            // The count is observed only when the cart is reached from the menu.
            observe(androidx.lifecycle.FlowLiveDataConversions.asLiveData(((OrderItemDao) getViewModel().checkoutManager.orderItemDao).cartItemsCount(0)),
                    new HomeStateObserver(this, 1));
            actionView.setOnClickListener(new MenuClickListener(this, 5, cart));
        }

        HomeViewModel viewModel = getViewModel();
        // The premium entry stays only for accounts that are neither ACTIVE_PRO nor DEMO
        boolean needPremium = ((AppScheduler) viewModel.checkoutManager.scheduler).orderInfo().status != Status.ACTIVE_PRO
                && ((AppScheduler) viewModel.checkoutManager.scheduler).orderInfo().status != Status.DEMO;
        if (needPremium) {
            // The icon is cast to Animatable, so the premium icon must be an animated drawable. A
            // null icon is skipped.
            Animatable animatable = (Animatable) menu.findItem(R.id.premium).getIcon();
            if (animatable != null) {
                animatable.start();
            }
        } else {
            menu.removeItem(R.id.premium);
        }

    }

    /**
     * Unknown items return without navigating. Exit runs HomeLogoutTask and does not navigate
     * either.
     */
    @Override
    public final void K(MenuItem item) {
        int itemId = item.getItemId();
        w_2 navDirection;
        if (itemId == R.id.cart) {
            navDirection = new CartNavAction(0, false);
        } else if (itemId == R.id.premium) {
            navDirection = new b1.a_2(R.id.action_global_premiumSheet);
        } else if (itemId == R.id.exit) {
            HomeViewModel viewModel = getViewModel();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeLogoutTask(viewModel, null));
            return;
        } else {
            return;
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(navDirection);
    }

    @Override
    public final void Q(View view) {
        prepareUi();

        // Results under REQUEST_USER_KEY go to CustomerInfoHandler. The key must match the one the
        // sender uses.
        u5.a_2.z(this, "REQUEST_USER_KEY", new CustomerInfoHandler(this));

        androidx.viewbinding.ViewBinding containerBinding = binding;
        Intrinsics.checkNotNull(containerBinding);
        FragmentContainerView detailsView = ((FragmentHomeBinding) containerBinding).detailsView;

        // On layouts with a details pane the cart is placed next to the products
        if (detailsView != null) {
            // The cart goes into details_view through the child fragment manager, with table_id 0
            // and is_tablet true, so it belongs to this fragment.
            FragmentManager childFragmentManager = k();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);

            kotlin.Pair[] pairs = new kotlin.Pair[2];

            pairs[0] = new kotlin.Pair<>("table_id", 0);
            pairs[1] = new kotlin.Pair<>("is_tablet", Boolean.TRUE);

            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);

            transaction.r = true;
            transaction.e(R.id.details_view, CartFragment.class, bundle);
            transaction.g();
        }


        CategorySelectedHandler categoryListener = new CategorySelectedHandler(this);
        categoriesAdapter = new SelectableCategoryAdapter(categoryListener);
        categoriesAdapter.clearSelection();


        CartItemHandler productListener = new CartItemHandler(this);
        productsAdapter = new ProductAdapter(productListener);
        productsAdapter.submitList(new LoadStateHandler(this));


        androidx.viewbinding.ViewBinding buttonBinding = binding;
        Intrinsics.checkNotNull(buttonBinding);
        View addButton = ((FragmentHomeBinding) buttonBinding).addButton;

        // addButton exists only in some layouts, so it is wired only when present.
        if (addButton != null) {
            addButton.setOnClickListener(new ClickDispatcher(12, this));
        }
        // The span count comes from resources, so it can differ by screen configuration. The same
        // value feeds the grid layout manager and the spacing decoration, which must agree.
        int spanCount = r().getInteger(R.integer.home_span_count);

        androidx.viewbinding.ViewBinding productsBinding = binding;
        Intrinsics.checkNotNull(productsBinding);
        RecyclerView productsList = ((FragmentHomeBinding) productsBinding).rvProducts;
        Intrinsics.checkNotNullExpressionValue(productsList, "binding.rvProducts");
        Y();
        u5.a_2.p(productsList, productsAdapter, false, new GridLayoutManager(spanCount), 2);
        androidx.viewbinding.ViewBinding decorationBinding = binding;
        Intrinsics.checkNotNull(decorationBinding);
        ((FragmentHomeBinding) decorationBinding).rvProducts.g(new GridSpacingItemDecoration(spanCount, u5.a_2.m(8)));


        androidx.viewbinding.ViewBinding categoriesBinding = binding;
        Intrinsics.checkNotNull(categoriesBinding);
        RecyclerView categoriesList = ((FragmentHomeBinding) categoriesBinding).rvCategories;
        Intrinsics.checkNotNullExpressionValue(categoriesList, "binding.rvCategories");
        u5.a_2.p(categoriesList, categoriesAdapter, true, null, 4);


        // Both adapters are created above, before any observer or collector starts. Moving these
        // earlier would let callbacks run while the adapter fields are still null.
        observe(getViewModel().checkoutEvent, new HomeEventObserver(this, 0));
        observe(getViewModel().loading, new HomeStateObserver(this, 0));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeEventCollector(this, null));
        observe(getViewModel().allProducts, new CallbackDispatcher(5, this));
        HomeViewModel viewModel = getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderProductsLoader(viewModel, 0, null));
        observe(getViewModel().cartItemsView, new MiscDispatcher(0));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeFragmentProductsCollector(this, null));
    }

    // Static accessor for the fragment's view model
    public static final HomeViewModel accessViewModel(HomeFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Every member reads the view model through this accessor rather than the field.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

}
