/*
 * Lists the permissions a user can hold, each pairing a title string resource with an icon
 * drawable for display.
 */
package com.cyvelin.cashier.model.local.enums;

import androidx.annotation.Keep;

import com.cyvelin.cashier.R;

@Keep
public enum Roles {
    CAN_EDIT_MENU(R.string.role_edit_menu, R.drawable.ic_boxes),
    CAN_VIEW_ORDERS(R.string.role_view_orders, R.drawable.ic_reports),
    /**
     * Shares ic_reports with CAN_VIEW_ORDERS, so the icon alone does not tell these two roles
     * apart.
     */
    CAN_EDIT_ORDERS(R.string.role_manage_orders, R.drawable.ic_reports),
    CAN_VIEW_SALES_REPORT(R.string.role_view_reports, R.drawable.ic_stats),
    CAN_MANAGE_EXPENSES(R.string.role_manage_expenses, R.drawable.ic_expenses);

    private final int title;
    private final int icon;

    Roles(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }
}
