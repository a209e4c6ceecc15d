/*
 * Holds the fixed menu for the services screen as a list of six ServiceItem entries, each pairing
 * a string resource, an icon and a navigation target with a Roles value or null, a boolean and a
 * number.
 */
package com.cyvelin.cashier.ui.services;

import androidx.lifecycle.ViewModel;

import androidx.navigation.ActionOnlyNavDirections;

import com.cyvelin.cashier.R;
import kotlin.collections.CollectionsKt;
import com.cyvelin.cashier.model.local.enums.Roles;

import java.util.List;

import app.di.OrdersNavAction;

import app.model.ServiceItem;

public final class ServicesViewModel extends ViewModel {

    /**
     * The list is built once for each ViewModel instance, in the order written. The first three
     * entries carry a Roles value, false and 16. The last three carry a null role, true and 8. The
     * orders entry navigates through an OrdersNavAction built with a null argument. Every other
     * entry uses an ActionOnlyNavDirections with a fixed action id.
     */
    public final List<ServiceItem> menuItems = CollectionsKt
            .listOf (new ServiceItem[]{
                            new ServiceItem(R.string.reports_tab, R.drawable.ic_stats,
                                    new ActionOnlyNavDirections(R.id.action_global_statsFragment),
                                    Roles.CAN_VIEW_SALES_REPORT, false, 16),
                            new ServiceItem(R.string.orders, R.drawable.ic_reports,
                                    new OrdersNavAction(null),
                                    Roles.CAN_VIEW_ORDERS, false, 16),
                            new ServiceItem(R.string.expenses, R.drawable.ic_expenses,
                                    new ActionOnlyNavDirections(R.id.action_global_expensesFragment),
                                    Roles.CAN_MANAGE_EXPENSES, false, 16),
                            new ServiceItem(R.string.managers, R.drawable.ic_managers,
                                    new ActionOnlyNavDirections(R.id.action_servicesFragment_to_managersFragment),
                                    null, true, 8),
                            new ServiceItem(R.string.drivers, R.drawable.ic_delivery,
                                    new ActionOnlyNavDirections(R.id.action_servicesFragment_to_driversFragment),
                                    null, true, 8),
                            new ServiceItem(R.string.settings, R.drawable.ic_settings,
                            new ActionOnlyNavDirections(R.id.action_global_settingsFragment),
                                    null, true, 8),});
}
