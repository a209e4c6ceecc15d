package app.report.stats

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import app.model.Stats
import app.util.DateFormatter
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentStatsBinding
import com.cyvelin.cashier.model.local.models.Product

/**
 * What the stats screen shows for one Stats: the sums and counts as display texts, the profit
 * estimates (null unless they were loaded, which only an ACTIVE_PRO account does), the best
 * sellers of each period as lines "count × name", and the graphs.
 */
class StatsUiModel(
    val sumToday: String,
    val ordersToday: String,
    val sumThisMonth: String,
    val ordersThisMonth: String,
    val sumLastMonth: String,
    val ordersLastMonth: String,
    val expensesThisMonth: String,
    val profitToday: String?,
    val profitThisMonth: String?,
    val bestToday: String,
    val bestThisMonth: String,
    val bestLastMonth: String,
    val stats: Stats,
)

fun Stats.map(resources: Resources): StatsUiModel = StatsUiModel(
    sumTodayText,
    ordersTodayText,
    sumThisMonthText,
    ordersThisMonthText,
    sumLastMonthText,
    ordersLastMonthText,
    expensesThisMonthText,
    estimatedProfitToday?.let { DateFormatter.formatPrice(it) },
    estimatedProfitThisMonth?.let { DateFormatter.formatPrice(it) },
    bestSellers(orderItemsCountToday, resources),
    bestSellers(orderItemsCountMonthly, resources),
    bestSellers(orderItemsCountLastMonth, resources),
    this,
)

/** Products with at least one sale, best sellers first, one per line. */
private fun bestSellers(products: List<Product>, resources: Resources): String {
    val sold = products.filter { (it.buyingCount ?: 0) > 0 }
        .sortedWith { a, b -> compareValues(b.buyingCount, a.buyingCount) }
    if (sold.isEmpty()) return resources.getString(R.string.no_sales)
    return sold.joinToString("\n") { "${it.buyingCount} × ${it.name}" }
}

fun StatsUiModel.setToView(binding: FragmentStatsBinding) {
    binding.tvSumToday.text = sumToday
    binding.tvOrdersToday.text = ordersToday
    binding.tvSumThisMonth.text = sumThisMonth
    binding.tvOrdersThisMonth.text = ordersThisMonth
    binding.tvSumLastMonth.text = sumLastMonth
    binding.tvOrdersLastMonth.text = ordersLastMonth
    binding.tvExpensesThisMonth.text = expensesThisMonth
    binding.lytProfit.visibility = if (profitToday == null && profitThisMonth == null) View.GONE else View.VISIBLE
    binding.tvProfitToday.text = profitToday ?: "0"
    binding.tvProfitThisMonth.text = profitThisMonth ?: "0"
    binding.tvBestToday.text = bestToday
    binding.tvBestThisMonth.text = bestThisMonth
    binding.tvBestLastMonth.text = bestLastMonth

    // The graphs keep their placeholder days while there are no orders to draw (a graph of no
    // points cannot be drawn); otherwise the bars grow in over half a second.
    if (stats.ordersGraph.isNotEmpty()) {
        binding.ordersDatesView.dates = stats.ordersGraph.mapNotNull { it.date }
        binding.ordersDatesView.invalidate()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener(StatsViewUpdateListener(binding, stats))
        }.start()
    }
    if (stats.sumGraph.isNotEmpty()) {
        binding.sumDatesView.dates = stats.sumGraph.mapNotNull { it.date }
        binding.sumDatesView.invalidate()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener(AltStatsViewUpdateListener(binding, stats))
        }.start()
    }
}
