/*
 * Inflates sheet_stats_type and binds its three required TextViews into a SheetStatsTypeBinding,
 * throwing as soon as one of them is absent. One shared instance is exposed through INSTANCE, and
 * invoke takes the inflater, parent and attach flag as untyped arguments and casts them.
 */
package com.cyvelin.cashier.ui.stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvelin.cashier.R;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.databinding.SheetStatsTypeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StatsTypeSheetInflater extends FunctionReferenceImpl implements Function3 {
    public static final StatsTypeSheetInflater INSTANCE;

    public StatsTypeSheetInflater() {
        super(3, SheetStatsTypeBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetStatsTypeBinding;", 0);
    }

    static {
        INSTANCE = new StatsTypeSheetInflater();
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflated with attach false so the layout root, not the parent, is returned; it is then
        // added by hand only when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.sheet_stats_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // Id of the first required view that is missing
        int missingId = R.id.btn_daily;
        // Views are checked in a fixed order (daily, last monthly, monthly), and missingId is
        // moved ahead before each lookup. For example, if btn_daily is found but btn_last_monthly
        // is not, missingId is btn_last_monthly when the loop falls through.
        TextView btnDaily = (TextView) ViewBindings.findChildViewById(view, R.id.btn_daily);
        if (btnDaily != null) {
            missingId = R.id.btn_last_monthly;
            TextView btnLastMonthly = (TextView) ViewBindings.findChildViewById(view, R.id.btn_last_monthly);
            if (btnLastMonthly != null) {
                missingId = R.id.btn_monthly;
                TextView btnMonthly = (TextView) ViewBindings.findChildViewById(view, R.id.btn_monthly);
                if (btnMonthly != null) {
                    // The root is cast to LinearLayout, so the layout's root must be one.
                    return new SheetStatsTypeBinding((LinearLayout) view, btnDaily, btnLastMonthly, btnMonthly);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
