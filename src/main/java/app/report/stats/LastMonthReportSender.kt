/*
 * Prints last month's sales report: it reads the fragment view model's current state, keeps
 * products with sales, ranks them by count and sends the rendered receipt bytes to MainActivity.
 */
package app.report.stats

import app.cashier.analytics.AppGlobals
import app.printing.ReceiptBitmaps
import com.cyvelin.cashier.model.local.enums.ReportType
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.stats.StatsFragment

class LastMonthReportSender(private val fragment: StatsFragment) {

    fun send() {
        val state = fragment.viewModel.currentState

        // Products whose buyingCount is null or 0 are removed here, so the comparator only
        // compares non-null counts.
        val listOfLastMonthProduct = state.orderItemsCountLastMonth
            .filter { (it.buyingCount ?: 0) > 0}
            .sortedWith(LastMonthProductComparator())

        // A null result from toBytes means nothing is printed.
        AppGlobals.toBytes(
            ReceiptBitmaps.drawReportReceipt(
                listOfLastMonthProduct,
                state.ordersLastMonthText,
                state.sumLastMonthText,
                ReportType.LAST_MONTH,
                fragment.viewModel.printerState
            )
        )?.let { (fragment.activity as MainActivity).sendToPrinter(it) }
    }

    /**
     * This ranks products from highest to lowest buyingCount; for example, counts 1, 4, 4 become
     * 4, 4, 1, with the tied items kept in input order.
     */
    class LastMonthProductComparator: Comparator<Product> {
        override fun compare(a: Product, b: Product) =
            compareValues(b.buyingCount, a.buyingCount)
    }

}
