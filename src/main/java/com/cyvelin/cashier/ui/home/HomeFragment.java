/*
 * Drives the home screen: a product grid, a category strip and an options menu with cart, premium
 * and exit entries, all fed by a lazily created HomeViewModel. onViewCreated enables the menu and
 * places a CartFragment in the details pane when the layout has one. It also builds both adapters
 * and starts the observers and coroutines that fill them. onCreateOptionsMenu reads the same
 * binding to decide whether the cart entry shows, so it relies on the view already existing.
 */
package com.cyvelin.cashier.ui.home;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.ui.cart.CartFragment;

import app.preferences.AppScheduler;

import app.adapter.MenuClickListener;
import app.adapter.ProductAdapter;
import app.adapter.SelectableCategoryAdapter;


import app.di.CartNavAction;

import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickDispatcher;

import app.util.GridSpacingItemDecoration;

import app.view.ViewUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.HomeFragmentBinding;

import app.cashier.dao.OrderItemDao;

import app.home.CartItemHandler;
import app.home.CategorySelectedHandler;
import app.home.CustomerInfoHandler;
import app.home.HiltBaseFragment;
import app.home.HomeEventCollectorKt;
import app.home.HomeEventObserver;
import app.home.HomeFragmentProductsCollectorKt;
import app.home.HomeLogoutTask;
import app.home.HomeStateObserver;
import app.home.LoadStateHandler;

import app.home.OrderProductsLoaderKt;

public final class HomeFragment extends HiltBaseFragment<HomeFragmentBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Lazy HomeViewModel built from this fragment's own store and default factory; read it through
     * getViewModel.
     */
    private final Lazy viewModel;
    public ProductAdapter productsAdapter;
    public SelectableCategoryAdapter categoriesAdapter;
    /**
     * Set from the cart action view in onCreateOptionsMenu and null until the menu is built.
     */
    public TextSwitcher cartBadge;

    public HomeFragment() {
        super();
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // One OwnerProvider feeds both the store and factory lambdas, so HomeViewModel is scoped
        // to this fragment rather than to the activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, HomeFragmentBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    /**
     * The back callback is tied to the view lifecycle owner, so the dispatcher drops it when the
     * view is destroyed and a recreated view registers a fresh one. Passing true enables it from
     * the start.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press on the home screen closes the activity
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        HomeFragment.this.requireActivity().finish();
                    }
                });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // home_menu must provide a cart item whose action view holds cart_badge, and a premium
        // item.
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem cart = menu.findItem(R.id.cart);
        View actionView = cart.getActionView();
        TextSwitcher badge = actionView != null ? (TextSwitcher) actionView.findViewById(R.id.cart_badge) : null;

        // Throws if the action view or the badge is missing, which also guarantees that actionView
        // is non-null further down.
        Intrinsics.checkNotNull(badge);
        this.cartBadge = badge;

        // The binding is read here, so the menu must be created while the view exists.
        androidx.viewbinding.ViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        FragmentContainerView detailsView = ((HomeFragmentBinding) currentBinding).detailsView;
        // The cart entry is hidden when the cart is shown beside the products
        if (detailsView != null) {
            cart.setVisible(false);
        } else {
            cart.setVisible(true);
            // The count flow from the order item DAO becomes LiveData tied to the view lifecycle.
            // It is received by HomeStateObserver with 1, unlike the loading observer built with 0
            // in onViewCreated.
            observeWithViewLifecycle(androidx.lifecycle.FlowLiveDataConversions.asLiveData(((OrderItemDao) getViewModel().getCheckoutManager().orderItemDao).observeUnorderedCount(0)),
                    new HomeStateObserver(this, 1));
            // A custom action view does not route taps to onOptionsItemSelected, so its clicks go
            // to MenuClickListener with code 5 and the cart item.
            actionView.setOnClickListener(new MenuClickListener(this, 5, cart));
        }

        HomeViewModel viewModel = getViewModel();
        // The premium entry stays only for accounts that are neither ACTIVE_PRO nor DEMO
        boolean needPremium = ((AppScheduler) viewModel.getCheckoutManager().preferences).orderInfo().status != Status.ACTIVE_PRO
                && ((AppScheduler) viewModel.getCheckoutManager().preferences).orderInfo().status != Status.DEMO;
        // Example: status DEMO makes needPremium false and removes the premium item; any status
        // other than DEMO or ACTIVE_PRO keeps it.
        if (needPremium) {
            // The icon must be an Animatable drawable or absent; the cast fails for any other
            // drawable type.
            Animatable animatable = (Animatable) menu.findItem(R.id.premium).getIcon();
            if (animatable != null) {
                animatable.start();
            }
        } else {
            menu.removeItem(R.id.premium);
        }

    }

    /**
     * Cart and premium each pick a direction and fall through to a single navigate call. Exit
     * returns early after starting logout, and any other id goes to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        NavDirections navDirection;
        if (itemId == R.id.cart) {
            navDirection = new CartNavAction(0, false);
        } else if (itemId == R.id.premium) {
            navDirection = new ActionOnlyNavDirections(R.id.action_global_premiumSheet);
        } else if (itemId == R.id.exit) {
            HomeViewModel viewModel = getViewModel();
            // Logout runs in viewModelScope, so it continues if the fragment is destroyed and
            // stops only when HomeViewModel is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new HomeLogoutTask(viewModel).invoke(continuation));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(navDirection);
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        // Results posted under REQUEST_USER_KEY reach CustomerInfoHandler once this fragment is
        // started.
        androidx.fragment.app.FragmentKt.setFragmentResultListener(this, "REQUEST_USER_KEY", new CustomerInfoHandler(this));

        androidx.viewbinding.ViewBinding containerBinding = binding;
        Intrinsics.checkNotNull(containerBinding);
        FragmentContainerView detailsView = ((HomeFragmentBinding) containerBinding).detailsView;

        // On layouts with a details pane the cart is placed next to the products
        if (detailsView != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            FragmentTransaction transaction = childFragmentManager.beginTransaction();

            kotlin.Pair[] pairs = new kotlin.Pair[2];

            // table_id 0 and is_tablet true are the arguments CartFragment receives for the side
            // pane.
            pairs[0] = new kotlin.Pair<>("table_id", 0);
            pairs[1] = new kotlin.Pair<>("is_tablet", Boolean.TRUE);

            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);

            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.details_view, CartFragment.class, bundle);
            transaction.commit();
        }


        // categoryListener is kept because the product collection job started at the end of this
        // method is stored on it.
        CategorySelectedHandler categoryListener = new CategorySelectedHandler(this);
        categoriesAdapter = new SelectableCategoryAdapter(categoryListener);
        categoriesAdapter.clearSelection();


        CartItemHandler productListener = new CartItemHandler(this);
        productsAdapter = new ProductAdapter(productListener);
        productsAdapter.addLoadStateListener(new LoadStateHandler(this));


        androidx.viewbinding.ViewBinding buttonBinding = binding;
        Intrinsics.checkNotNull(buttonBinding);
        View addButton = ((HomeFragmentBinding) buttonBinding).addButton;

        // The add button is absent in some layouts, so its binding field may be null.
        if (addButton != null) {
            addButton.setOnClickListener(new ClickDispatcher(12, this));
        }
        // The same span count drives both the grid manager and the spacing decoration. For
        // example, a value of 3 makes both work on three columns, with spacing from
        // ViewUtils.dpToPx(productsList, 8).
        int spanCount = getResources().getInteger(R.integer.home_span_count);

        androidx.viewbinding.ViewBinding productsBinding = binding;
        Intrinsics.checkNotNull(productsBinding);
        RecyclerView productsList = ((HomeFragmentBinding) productsBinding).productsList;
        Intrinsics.checkNotNullExpressionValue(productsList, "binding.rvProducts");
        Context gridContext = requireActivity();
        ViewUtils.setupRecycler(productsList, productsAdapter, false, new GridLayoutManager(gridContext, spanCount));
        androidx.viewbinding.ViewBinding decorationBinding = binding;
        Intrinsics.checkNotNull(decorationBinding);
        ((HomeFragmentBinding) decorationBinding).productsList.addItemDecoration(new GridSpacingItemDecoration(spanCount, ViewUtils.dpToPx(productsList, 8)));


        androidx.viewbinding.ViewBinding categoriesBinding = binding;
        Intrinsics.checkNotNull(categoriesBinding);
        RecyclerView categoriesList = ((HomeFragmentBinding) categoriesBinding).categoriesList;
        Intrinsics.checkNotNullExpressionValue(categoriesList, "binding.rvCategories");
        ViewUtils.setupRecycler(categoriesList, categoriesAdapter, true, null);


        observeWithViewLifecycle(getViewModel().getCheckoutEvent(), new HomeEventObserver(this, 0));
        observeWithViewLifecycle(getViewModel().getLoading(), new HomeStateObserver(this, 0));
        // homeEventCollector runs in the fragment's lifecycleScope, which outlives a single view
        // and is cancelled when the fragment is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeEventCollectorKt.homeEventCollector(this, continuation));
        observeWithViewLifecycle(getViewModel().getAllProducts(), new CallbackDispatcher(5, this));
        HomeViewModel viewModel = getViewModel();
        // orderProductsLoader runs with 0 in viewModelScope. A new launch happens each time the
        // view is created, and each one is cancelled only when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OrderProductsLoaderKt.orderProductsLoader(viewModel, 0, continuation));
        // The cart lines are observed only to keep them loaded; the list itself is not used here.
        observeWithViewLifecycle(getViewModel().getCartItemsView(), value -> { });
        // The returned Job is stored on categoryListener, giving the category handler a handle to
        // the running product collection.
        categoryListener.productsJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeFragmentProductsCollectorKt.homeFragmentProductsCollector(this, continuation));
    }

    // Static accessor for the fragment's view model
    public static final HomeViewModel accessViewModel(HomeFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * The first call creates or fetches HomeViewModel from the fragment's store; later calls
     * return the cached instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

}
