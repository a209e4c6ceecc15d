/*
 * Shows one order's items with its number and total, wires two print buttons, and offers a
 * confirm-before-delete dialog. The order comes from navigation arguments. A fragment-scoped
 * OrdersViewModel and the activity-scoped MainViewModel are created lazily through the lookup
 * functions in this package. onViewCreated sets up the item list, then observes the view model's
 * orders, the order's items, its user and its driver. Item clicks record the item on the view
 * model and launch a coroutine in its scope. The options menu and the delete buttons appear only
 * for managers holding the edit-orders permission.
 */
package com.cyvelin.cashier.ui.orders;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderDetailsItemAdapter;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickDispatcher;
import app.cashier.callbacks.ClickHandler;
import app.cashier.orders.HiltOrderDetailsBaseFragment;
import app.cashier.orders.OrderDetailsFragmentArgs;
import app.cashier.orders.OrderDetailsObserver;
import app.cashier.orders.UpdateOrderTotalCoroutine;
import com.cyvelin.cashier.databinding.FragmentOrderItemsBinding;
import app.ui.dialogs.DialogClickListener;
import app.util.DateFormatter;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.Roles;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.User;
import com.cyvelin.cashier.ui.main.MainViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import ui.dialogs.DismissDialogListener;

import app.cashier.dao.DriverDao;
import app.cashier.dao.UserFlowDao;

public final class OrderDetailsFragment extends HiltOrderDetailsBaseFragment<FragmentOrderItemsBinding> {
    public static final int DEFAULT_POSITION;
    /**
     * Filled by the user observer in onViewCreated and null until that first emits, so code
     * reading it must allow null.
     */
    public User user;
    public Driver driver;

    /**
     * Both view models are resolved on first getValue, never in the constructor, because their
     * lookups need an attached fragment.
     */
    public final Lazy ordersViewModel$delegate;
    public final Lazy mainViewModel$delegate;
    public final NavArgsLazy orderArgs$delegate;
    public final OrderDetailsItemAdapter itemAdapter;
    /**
     * Starts as the empty list rather than null.
     */
    public List<OrderItem> orderItems;

    static {
        DEFAULT_POSITION = 0;
    }

    public OrderDetailsFragment() {
        // OwnerLookup returns this fragment, so the OrdersViewModel lives in this fragment's own
        // store and is cleared with it. MainViewModel below uses the activity's store instead.
        OwnerLookup ownerProducer = new OwnerLookup(this);
        this.ordersViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrdersViewModel.class),
                new OwnerStoreLookup(ownerProducer), new OwnerFactoryLookup(ownerProducer, this));
        this.mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ActivityViewModelStoreLookup(this), new ActivityFactoryLookup(this));

        // The args are parsed from the arguments bundle on first read. Reading them with no bundle
        // throws IllegalStateException from ArgumentsLookup.
        this.orderArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OrderDetailsFragmentArgs.class), new ArgumentsLookup(this));

        // Remembers the clicked item and starts the view model's coroutine for it
        final class ItemClickCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                OrderItem it = (OrderItem) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                OrderDetailsFragment fragment = OrderDetailsFragment.this;
                OrdersViewModel model = fragment.getOrdersViewModel();
                // The item is stored before the launch, so it is already in place when the
                // coroutine starts.
                model.selectedItem = it;
                OrdersViewModel model1 = OrderDetailsFragment.this.getOrdersViewModel();
                // The coroutine runs in viewModelScope, so it outlives view recreation and is
                // cancelled only when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateOrderTotalCoroutine(model1).invoke(continuation));
                return Unit.INSTANCE;
            }

            public ItemClickCallback() {
                super(1);
            }
        }

        // Created once per fragment instance, so the same adapter is handed to the recycler again
        // each time the view is recreated.
        this.itemAdapter = new OrderDetailsItemAdapter(new ItemClickCallback());
        this.orderItems = EmptyList.INSTANCE;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentOrderItemsBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    public final OrderDetailsFragmentArgs getOrderArgs() {
        return (OrderDetailsFragmentArgs) orderArgs$delegate.getValue();
    }

    public final OrdersViewModel getOrdersViewModel() {
        return (OrdersViewModel) ordersViewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Needed for onCreateOptionsMenu to be called at all.
        this.setHasOptionsMenu(true);
        RecyclerView rvItems = ((FragmentOrderItemsBinding) this.binding).rvItems;
        Intrinsics.checkNotNullExpressionValue(rvItems, "binding.rvItems");
        ViewUtils.setupRecycler(rvItems, this.itemAdapter, false, null);
        // Only managers allowed to edit orders may delete items
        Manager manager = ((MainViewModel) mainViewModel$delegate.getValue()).manager;
        // Computed once per view creation. A later change to the manager does not update the
        // delete buttons until the view is created again.
        this.itemAdapter.showDeleteButton = manager != null && manager.hasPermission(Roles.CAN_EDIT_ORDERS.name());

        // orders is the same LiveData as mutableOrders in the view model; this fragment only reads
        // it.
        this.observeWithViewLifecycle(this.getOrdersViewModel().orders, new OrderDetailsObserver(this, 0));

        ((FragmentOrderItemsBinding) this.binding).tvNumber.setText((CharSequence)(this.getString(R.string.order_num) + " : #" + this.getOrderArgs().order.getId()));
        ((FragmentOrderItemsBinding) this.binding).tvTotal.setText((CharSequence)(this.getString(R.string.total) + " : " + DateFormatter.formatPrice(Integer.valueOf(this.getOrderArgs().order.getTotalPrice()))));

        OrdersViewModel orderModel = this.getOrdersViewModel();
        int orderId = this.getOrderArgs().order.getId();
        // The DAO's item flow for this order id becomes LiveData, so each new emission reaches the
        // dispatcher while the view is observed.
        this.observeWithViewLifecycle(FlowLiveDataConversions.asLiveData(orderModel.orderRepository.orderItemDao.observeItemsByOrder(orderId)), new CallbackDispatcher(10, this));

        OrdersViewModel userModel = this.getOrdersViewModel();
        Integer userId = this.getOrderArgs().order.getUserId();
        // An order without a user looks up id 0. Whatever that emits is stored in user by an
        // unchecked cast.
        int userIdValue = userId == null ? 0 : userId.intValue();
        this.observeWithViewLifecycle(FlowLiveDataConversions.asLiveData(((UserFlowDao) userModel.userRepository.userDao).observeUser(userIdValue)), linkedUser -> this.user = (User) linkedUser);

        OrdersViewModel driverModel = this.getOrdersViewModel();
        Integer driverId = this.getOrderArgs().order.getDriverId();
        // Same fallback as for the user: a missing driver id looks up id 0.
        int driverIdValue = driverId != null ? driverId.intValue() : 0;
        this.observeWithViewLifecycle(FlowLiveDataConversions.asLiveData(((DriverDao) driverModel.driverRepository.driverDao).findById(driverIdValue)), new OrderDetailsObserver(this, 1));

        ((FragmentOrderItemsBinding) this.binding).btnPrintToNetwork.setOnClickListener(new ClickDispatcher(14, this));

        ((FragmentOrderItemsBinding) this.binding).btnPrint.setOnClickListener(new ClickHandler(10, this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Same permission check as for the delete buttons; without it this fragment adds no menu
        // items.
        Manager manager = ((MainViewModel) mainViewModel$delegate.getValue()).manager;

        if (manager != null && manager.hasPermission(Roles.CAN_EDIT_ORDERS.name())) {
            inflater.inflate(R.menu.order_menu, menu);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the delete item is handled here and returns true to consume the selection; any
        // other id goes to super.
        if (item.getItemId() == R.id.delete) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext(), R.style.Body_ThemeOverlay_MaterialComponents_MaterialAlertDialog);
            Resources res = this.getResources();
            builder.setTitle((CharSequence)res.getString(R.string.delete_order));
            res = this.getResources();
            builder.setMessage((CharSequence)res.getString(R.string.delete_order_msg));
            res = this.getResources();
            // Cancel sits in the positive slot and Delete in the negative slot. So the
            // DialogClickListener bound to this fragment runs for Delete, and the dismiss listener
            // runs for Cancel.
            builder.setPositiveButton((CharSequence) res.getString(R.string.cancel), new DismissDialogListener(3));
            res = this.getResources();
            builder.setNegativeButton((CharSequence)res.getString(R.string.delete), new DialogClickListener(1, this));
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
