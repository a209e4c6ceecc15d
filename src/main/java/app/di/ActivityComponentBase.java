/*
 * Collects the fragment-level injector and entry-point interfaces into one abstract type that has
 * no members of its own. A concrete subclass must implement every method of every listed
 * interface, so adding an interface here adds methods that subclass has to supply. Hilt's
 * FragmentComponent marks the type as the fragment component.
 * DefaultViewModelFactories.FragmentEntryPoint requires a getHiltInternalFactoryFactory method,
 * which serves view models requested by fragments.
 */
package app.di;

import app.bluetooth.BluetoothFragmentInjector;
import app.checkout.CheckoutFragmentInjector;
import app.checkout.PaymentSheetInjector;
import app.clients.ClientsFragmentInjector;
import app.common.CommonDialogFragmentInjector;
import app.common.InfoSheetInjector;
import app.common.LoaderDialogInjector;
import app.ui.base.NeedInternetSheetComponent;
import app.drivers.DriversFragmentInjector;
import app.edit.ui.EditFragmentInjector;
import ui.dialogs.FragmentInjector;
import app.home.CategorySheetInjector;
import app.home.ComponentInjector;
import app.home.ProductSheetInjector;
import app.home.SortSheetInjector;
import app.ui.fragments.ManagersFragmentInjector;
import app.cashier.orders.OrderDetailsEntryPoint;
import app.orderdetails.OrderStatusSheetInjector;
import app.cashier.orders.OrdersEntryPoint;
import app.premium.PremiumFragmentInjector;
import app.printer.PrinterFragmentInjector;
import app.products.ProductFragmentInjector;
import app.products.ProductsFragmentInjector;
import app.cashier.callbacks.OnCompleteListener;
import app.review.CheckoutDialogInjector;
import app.review.UserReviewInjector;
import ui.services.ServicesFragmentInjector;
import app.report.stats.StatsFragmentComponent;
import app.subscription.FreeTrialInjector;
import app.subscription.SubscriptionStateInjector;
import app.cashier.tables.TablesEntryPoint;
import app.auth.verify.VerifyEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The type is abstract because it only combines contracts, and the order of the interfaces has no
 * effect. Two interfaces that declare the same method signature with the same return type are met
 * by a single implementation in the subclass.
 */
public abstract class ActivityComponentBase
        implements
        BluetoothFragmentInjector,
        OnCompleteListener,
        CheckoutFragmentInjector,
        PaymentSheetInjector,
        DriversFragmentInjector,
        EditFragmentInjector,
        FragmentInjector,
        ComponentInjector,
        CategorySheetInjector,
        ProductSheetInjector,
        SortSheetInjector,
        ManagersFragmentInjector,
        OrdersEntryPoint,
        OrderDetailsEntryPoint,
        OrderStatusSheetInjector,
        PremiumFragmentInjector,
        ServicesFragmentInjector,
        StatsFragmentComponent,
        TablesEntryPoint,
        VerifyEntryPoint,
        ClientsFragmentInjector,
        ProductsFragmentInjector,
        ProductFragmentInjector,
        PrinterFragmentInjector,
        CommonDialogFragmentInjector,
        LoaderDialogInjector,
        NeedInternetSheetComponent,
        InfoSheetInjector,
        SubscriptionStateInjector,
        FreeTrialInjector,
        UserReviewInjector,
        CheckoutDialogInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent,
        GeneratedComponent {
}
