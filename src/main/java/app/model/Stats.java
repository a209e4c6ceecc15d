/*
 * Bundles dashboard figures: seven integer totals for today, this month and last month (sums,
 * order counts and this month's expenses), two DailyStatsTuple graph series and three Product
 * lists. The main constructor stores these and formats each integer once into a matching Text
 * string through DateFormatter.formatPrice, so the strings are ready for display and never
 * recomputed. The no-argument and int constructors chain down to it with zeros and empty lists.
 * Only the two estimated-profit fields stay mutable after construction.
 */
package app.model;

import com.cyvelin.cashier.model.local.models.Product;

import app.tuples.DailyStatsTuple;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.util.DateFormatter;

public final class Stats {
    /**
     * The two estimated profits (set by StatsByDateLoader for ACTIVE_PRO only) are left out of
     * equals, hashCode and toString. Setting them changes no comparison.
     */
    public Integer estimatedProfitToday;
    public Integer estimatedProfitThisMonth;
    /**
     * The seven int totals drive equality and hashing; each has a Text counterpart formatted from
     * it in the constructor.
     */
    public final int _sumToday;
    public final int _ordersToday;
    public final int _sumThisMonth;
    public final int _ordersThisMonth;
    public final int _sumLastMonth;
    public final int _ordersLastMonth;
    public final int _expensesThisMonth;
    /**
     * The graph series and product lists are kept by reference, so later changes to a passed
     * mutable list show through equals and hashCode.
     */
    public final List<DailyStatsTuple> ordersGraph;
    public final List<DailyStatsTuple> sumGraph;
    public final List<Product> orderItemsCountToday;
    public final List<Product> orderItemsCountMonthly;
    public final List<Product> orderItemsCountLastMonth;
    /**
     * Each Text field is fixed at construction; the order counts are formatted with the same price
     * formatter as the sums.
     */
    public final String sumTodayText;
    public final String ordersTodayText;
    public final String sumThisMonthText;
    public final String ordersThisMonthText;
    public final String sumLastMonthText;
    public final String ordersLastMonthText;
    public final String expensesThisMonthText;

    /**
     * Prints the seven ints and five collections; the derived Text strings are not included.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Stats(_sumToady=");
        sb.append(this._sumToday);
        sb.append(", _ordersToady=");
        sb.append(this._ordersToday);
        sb.append(", _sumThisMonth=");
        sb.append(this._sumThisMonth);
        sb.append(", _ordersThisMonth=");
        sb.append(this._ordersThisMonth);
        sb.append(", _sumLastMonth=");
        sb.append(this._sumLastMonth);
        sb.append(", _ordersLastMonth=");
        sb.append(this._ordersLastMonth);
        sb.append(", _expensesThisMonth=");
        sb.append(this._expensesThisMonth);
        sb.append(", ordersGraph=");
        sb.append(this.ordersGraph);
        sb.append(", sumGraph=");
        sb.append(this.sumGraph);
        sb.append(", orderItemsCountToday=");
        sb.append(this.orderItemsCountToday);
        sb.append(", orderItemsCountMonthly=");
        sb.append(this.orderItemsCountMonthly);
        sb.append(", orderItemsCountLastMonth=");
        sb.append(this.orderItemsCountLastMonth);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Same as Stats(0): every total zero, every list empty, every Text field formatPrice(0).
     */
    public Stats() {
        this(0);
    }

    // Builds empty stats; the argument is ignored.
    public Stats(int defaultsMask) {
        // Passes Kotlin's shared read-only EmptyList singleton for all five lists, so code that
        // tries to add to the lists of an empty Stats will fail.
        this(0, 0, 0, 0, 0, 0, 0, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE);
    }

    public Stats(int sumToday, int ordersToday, int sumThisMonth, int ordersThisMonth, int sumLastMonth, int ordersLastMonth, int expensesThisMonth, List<DailyStatsTuple> ordersGraph, List<DailyStatsTuple> sumGraph, List<Product> orderItemsCountToday, List<Product> orderItemsCountMonthly, List<Product> orderItemsCountLastMonth) {
        // All five collections must be non-null; a null fails here before any field is assigned,
        // while the ints need no check.
        Intrinsics.checkNotNullParameter(ordersGraph, "ordersGraph");
        Intrinsics.checkNotNullParameter(sumGraph, "sumGraph");
        Intrinsics.checkNotNullParameter(orderItemsCountToday, "orderItemsCountToday");
        Intrinsics.checkNotNullParameter(orderItemsCountMonthly, "orderItemsCountMonthly");
        Intrinsics.checkNotNullParameter(orderItemsCountLastMonth, "orderItemsCountLastMonth");
        this._sumToday = sumToday;
        this._ordersToday = ordersToday;
        this._sumThisMonth = sumThisMonth;
        this._ordersThisMonth = ordersThisMonth;
        this._sumLastMonth = sumLastMonth;
        this._ordersLastMonth = ordersLastMonth;
        this._expensesThisMonth = expensesThisMonth;
        this.ordersGraph = ordersGraph;
        this.sumGraph = sumGraph;
        this.orderItemsCountToday = orderItemsCountToday;
        this.orderItemsCountMonthly = orderItemsCountMonthly;
        this.orderItemsCountLastMonth = orderItemsCountLastMonth;
        SimpleDateFormat timeFormat = DateFormatter.timeFormat;
        // formatPrice runs once per int here; because the ints are final, the strings never go
        // stale.
        this.sumTodayText = DateFormatter.formatPrice(sumToday);
        this.ordersTodayText = DateFormatter.formatPrice(ordersToday);
        this.sumThisMonthText = DateFormatter.formatPrice(sumThisMonth);
        this.ordersThisMonthText = DateFormatter.formatPrice(ordersThisMonth);
        this.sumLastMonthText = DateFormatter.formatPrice(sumLastMonth);
        this.ordersLastMonthText = DateFormatter.formatPrice(ordersLastMonth);
        this.expensesThisMonthText = DateFormatter.formatPrice(expensesThisMonth);
    }

    /**
     * Compares the seven ints and the five lists element by element. The text fields are derived
     * from the ints and the estimated profits are skipped, so neither affects the result.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Stats)) {
            return false;
        }
        Stats stats = (Stats)object;
        if (this._sumToday != stats._sumToday) {
            return false;
        }
        if (this._ordersToday != stats._ordersToday) {
            return false;
        }
        if (this._sumThisMonth != stats._sumThisMonth) {
            return false;
        }
        if (this._ordersThisMonth != stats._ordersThisMonth) {
            return false;
        }
        if (this._sumLastMonth != stats._sumLastMonth) {
            return false;
        }
        if (this._ordersLastMonth != stats._ordersLastMonth) {
            return false;
        }
        if (this._expensesThisMonth != stats._expensesThisMonth) {
            return false;
        }
        // Intrinsics.areEqual defers to List.equals, which checks size and then each element's
        // equals in order, so DailyStatsTuple and Product equality decide the outcome.
        if (!Intrinsics.areEqual((Object)this.ordersGraph, (Object)stats.ordersGraph)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.sumGraph, (Object)stats.sumGraph)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.orderItemsCountToday, (Object)stats.orderItemsCountToday)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.orderItemsCountMonthly, (Object)stats.orderItemsCountMonthly)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.orderItemsCountLastMonth, (Object)stats.orderItemsCountLastMonth);
    }

    public int hashCode() {
        // A 31-multiplier fold in declaration order; the int arithmetic wraps silently on
        // overflow, which is harmless for hashing. With all seven ints zero, n is 0 and the result
        // depends only on the five list hashes.
        int n = ((((((this._sumToday * 31 + this._ordersToday) * 31 + this._sumThisMonth) * 31 + this._ordersThisMonth) * 31 + this._sumLastMonth) * 31 + this._ordersLastMonth) * 31 + this._expensesThisMonth) * 31;
        // Each list hash is added before the total is multiplied by 31, giving the same result as
        // folding acc*31 + listHash field by field.
        int n2 = (this.ordersGraph.hashCode() + n) * 31;
        int n3 = (this.sumGraph.hashCode() + n2) * 31;
        int n4 = (this.orderItemsCountToday.hashCode() + n3) * 31;
        int n5 = (this.orderItemsCountMonthly.hashCode() + n4) * 31;
        return this.orderItemsCountLastMonth.hashCode() + n5;
    }
}
