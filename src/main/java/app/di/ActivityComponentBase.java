package app.di;

import app.bluetooth.BluetoothFragmentInjector;
import app.checkout.CheckoutFragmentInjector;
import app.checkout.PaymentSheetInjector;
import app.clients.ClientsFragmentInjector;
import app.common.CommonDialogFragmentInjector;
import app.common.InfoSheetInjector;
import app.common.LoaderDialogInjector;
import app.common.NeedInternetSheetInjector;
import app.drivers.DriversFragmentInjector;
import app.edit.EditFragmentInjector;
import app.expenses.ExpensesFragmentInjector;
import app.home.CategorySheetInjector;
import app.home.HomeFragmentInjector;
import app.home.ProductSheetInjector;
import app.home.SortSheetInjector;
import app.managers.ManagersFragmentInjector;
import app.orderdetails.OrderDetailsFragmentInjector;
import app.orderdetails.OrderStatusSheetInjector;
import app.orders.OrdersFragmentInjector;
import app.premium.PremiumFragmentInjector;
import app.printer.PrinterFragmentInjector;
import app.products.ProductFragmentInjector;
import app.products.ProductsFragmentInjector;
import app.register.RegisterFragmentInjector;
import app.review.CheckoutDialogInjector;
import app.review.UserReviewInjector;
import app.services.ServicesFragmentInjector;
import app.stats.StatsFragmentInjector;
import app.subscription.FreeTrialInjector;
import app.subscription.SubscriptionStateInjector;
import app.tables.TablesFragmentInjector;
import app.verify.VerifyFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level contract. Each listed interface adds one inject method for a fragment, dialog or
 * sheet. A new injectable fragment type needs its injector interface added here, or the component
 * offers no method to inject it. The view model entry point lets fragments obtain the Hilt view
 * model factory.
 */
public abstract class ActivityComponentBase
        implements
        BluetoothFragmentInjector,
        RegisterFragmentInjector,
        CheckoutFragmentInjector,
        PaymentSheetInjector,
        DriversFragmentInjector,
        EditFragmentInjector,
        ExpensesFragmentInjector,
        HomeFragmentInjector,
        CategorySheetInjector,
        ProductSheetInjector,
        SortSheetInjector,
        ManagersFragmentInjector,
        OrdersFragmentInjector,
        OrderDetailsFragmentInjector,
        OrderStatusSheetInjector,
        PremiumFragmentInjector,
        ServicesFragmentInjector,
        StatsFragmentInjector,
        TablesFragmentInjector,
        VerifyFragmentInjector,
        ClientsFragmentInjector,
        ProductsFragmentInjector,
        ProductFragmentInjector,
        PrinterFragmentInjector,
        CommonDialogFragmentInjector,
        LoaderDialogInjector,
        NeedInternetSheetInjector,
        InfoSheetInjector,
        SubscriptionStateInjector,
        FreeTrialInjector,
        UserReviewInjector,
        CheckoutDialogInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
