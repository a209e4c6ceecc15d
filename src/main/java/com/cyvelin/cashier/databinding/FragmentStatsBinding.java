/*
 * Inflates the statistics screen and binds its eighteen child views, failing fast if any is
 * absent. inflate creates the tree unattached, optionally adds it to the parent, and passes the
 * root to bind. bind walks an id table, looks up each id, and builds the binding by casting each
 * found view by its index. The id table and the constructor call must stay in the same order,
 * because position is the only link between an id and the field it fills.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.custom.StatsDatesView;
import com.cyvelin.cashier.ui.custom.StatsView;

/**
 * Binding for {@code layout/fragment_stats.xml}: the premium banner, the sums and counts of today,
 * this month and last month, this month's expenses, the profit estimates, the two seven-day graphs
 * with their date rows, and the best sellers of each period.
 */
public final class FragmentStatsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final LinearLayout lytPremium;

    public final TextView tvSumToday;

    public final TextView tvOrdersToday;

    public final TextView tvSumThisMonth;

    public final TextView tvOrdersThisMonth;

    public final TextView tvSumLastMonth;

    public final TextView tvOrdersLastMonth;

    public final TextView tvExpensesThisMonth;

    public final LinearLayout lytProfit;

    public final TextView tvProfitToday;

    public final TextView tvProfitThisMonth;

    public final StatsView ordersStatsView;

    public final StatsDatesView ordersDatesView;

    public final StatsView sumStatsView;

    public final StatsDatesView sumDatesView;

    public final TextView tvBestToday;

    public final TextView tvBestThisMonth;

    public final TextView tvBestLastMonth;

    public FragmentStatsBinding(ScrollView rootView, LinearLayout lytPremium, TextView tvSumToday,
            TextView tvOrdersToday, TextView tvSumThisMonth, TextView tvOrdersThisMonth,
            TextView tvSumLastMonth, TextView tvOrdersLastMonth, TextView tvExpensesThisMonth,
            LinearLayout lytProfit, TextView tvProfitToday, TextView tvProfitThisMonth,
            StatsView ordersStatsView, StatsDatesView ordersDatesView, StatsView sumStatsView,
            StatsDatesView sumDatesView, TextView tvBestToday, TextView tvBestThisMonth,
            TextView tvBestLastMonth) {
        this.rootView = rootView;
        this.lytPremium = lytPremium;
        this.tvSumToday = tvSumToday;
        this.tvOrdersToday = tvOrdersToday;
        this.tvSumThisMonth = tvSumThisMonth;
        this.tvOrdersThisMonth = tvOrdersThisMonth;
        this.tvSumLastMonth = tvSumLastMonth;
        this.tvOrdersLastMonth = tvOrdersLastMonth;
        this.tvExpensesThisMonth = tvExpensesThisMonth;
        this.lytProfit = lytProfit;
        this.tvProfitToday = tvProfitToday;
        this.tvProfitThisMonth = tvProfitThisMonth;
        this.ordersStatsView = ordersStatsView;
        this.ordersDatesView = ordersDatesView;
        this.sumStatsView = sumStatsView;
        this.sumDatesView = sumDatesView;
        this.tvBestToday = tvBestToday;
        this.tvBestThisMonth = tvBestThisMonth;
        this.tvBestLastMonth = tvBestLastMonth;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the fragment_stats root is returned. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required; the first one missing is named in the exception. */
    public static FragmentStatsBinding bind(View root) {
        // The index here must match views[i] in the constructor call below: entry 0 is
        // lyt_premium, cast to LinearLayout, and entry 11 is orders_stats_view, cast to StatsView.
        // Inserting an id without shifting every later index in the constructor call breaks the
        // binding.
        int[] ids = {R.id.lyt_premium, R.id.tv_sum_today, R.id.tv_orders_today,
                R.id.tv_sum_this_month, R.id.tv_orders_this_month, R.id.tv_sum_last_month,
                R.id.tv_orders_last_month, R.id.tv_expenses_this_month, R.id.lyt_profit,
                R.id.tv_profit_today, R.id.tv_profit_this_month, R.id.orders_stats_view,
                R.id.orders_dates_view, R.id.sum_stats_view, R.id.sum_dates_view,
                R.id.tv_best_today, R.id.tv_best_this_month, R.id.tv_best_last_month};
        // Same length as ids, with one slot filled per lookup.
        View[] views = new View[ids.length];
        // The loop stops at the first null, so the exception names only the earliest missing id in
        // table order. For example, if tv_profit_today and tv_best_today are both absent, only
        // tv_profit_today is reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast relies on its id resolving to a view of the matching type. A view of another
        // type throws ClassCastException here rather than the NullPointerException above. The root
        // cast likewise needs a ScrollView root.
        return new FragmentStatsBinding((ScrollView) root, (LinearLayout) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (LinearLayout) views[8], (TextView) views[9], (TextView) views[10],
                (StatsView) views[11], (StatsDatesView) views[12], (StatsView) views[13],
                (StatsDatesView) views[14], (TextView) views[15], (TextView) views[16],
                (TextView) views[17]);
    }
}
