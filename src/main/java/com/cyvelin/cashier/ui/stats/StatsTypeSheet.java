/*
 * A sheet bound to SheetStatsTypeBinding through StatsTypeSheetInflater, offering three report
 * choices: daily, monthly and last monthly. Once the view exists, each choice button gets its own
 * click listener that is handed this sheet.
 */
package com.cyvelin.cashier.ui.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cashier.callbacks.ClickDispatcher;
import app.cashier.callbacks.ClickHandler;

import com.cyvelin.cashier.databinding.SheetStatsTypeBinding;

import app.ui.listeners.ScreenClickListener;

import kotlin.jvm.functions.Function3;

import app.report.stats.BindingHiltSheet;

public final class StatsTypeSheet extends BindingHiltSheet<SheetStatsTypeBinding> {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetStatsTypeBinding> getBindingInflater() {
        // Returns the shared inflater, which builds the binding from the sheet_stats_type layout.
        return StatsTypeSheetInflater.INSTANCE;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((SheetStatsTypeBinding) binding).btnDaily.setOnClickListener(new ClickDispatcher(18, this));
        ((SheetStatsTypeBinding) binding).btnMonthly.setOnClickListener(new ClickHandler(12, this));
        ((SheetStatsTypeBinding) binding).btnLastMonthly.setOnClickListener(new ScreenClickListener(10, this));
    }
}
