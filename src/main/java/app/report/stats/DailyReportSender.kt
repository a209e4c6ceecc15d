/*
 * Prints today's sales report by taking the products sold today from the view model's current
 * state, ranking them, drawing them as a receipt bitmap and passing the bytes to MainActivity's
 * printer.
 */
package app.report.stats

import app.cashier.analytics.AppGlobals
import app.printing.ReceiptBitmaps
import com.cyvelin.cashier.model.local.enums.ReportType
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.stats.StatsFragment

class DailyReportSender(private val fragment: StatsFragment) {

    fun send() {
        val state = fragment.viewModel.currentState

        // Null and zero counts are dropped, and equal counts keep their input order because
        // sortedWith is stable.
        val listOfDailyProducts = state.orderItemsCountToday
            .filter { (it.buyingCount ?: 0) > 0 }
            .sortedWith(DailyProductComparator())

        // If toBytes returns null, nothing is sent to the printer.
        AppGlobals.toBytes(
            ReceiptBitmaps.drawReportReceipt(
                listOfDailyProducts,
                state.ordersTodayText,
                state.sumTodayText,
                ReportType.DAILY,
                fragment.viewModel.printerState
            )
        )?.let { (fragment.activity as MainActivity).sendToPrinter(it) }

    }

    /**
     * Sorts by buyingCount in descending order, so counts 2, 5, 3 come out as 5, 3, 2.
     */
    private class DailyProductComparator: Comparator<Product> {
        override fun compare(a: Product, b: Product) =
            compareValues(b.buyingCount, a.buyingCount)
    }
}
