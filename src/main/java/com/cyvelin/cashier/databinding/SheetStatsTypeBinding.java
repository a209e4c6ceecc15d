package com.cyvelin.cashier.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/sheet_stats_type.xml}: the daily, last-month and monthly report rows.
 * Built by StatsTypeSheet's own inflater after it has found all three.
 */
public final class SheetStatsTypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView btnDaily;

    public final TextView btnLastMonthly;

    public final TextView btnMonthly;

    public SheetStatsTypeBinding(LinearLayout rootView, TextView btnDaily, TextView btnLastMonthly,
            TextView btnMonthly) {
        this.rootView = rootView;
        this.btnDaily = btnDaily;
        this.btnLastMonthly = btnLastMonthly;
        this.btnMonthly = btnMonthly;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
