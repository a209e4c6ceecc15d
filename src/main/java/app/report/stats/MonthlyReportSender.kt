/*
 * Prints this month's sales report by filtering the current state's monthly products to those with
 * sales, sorting them, rendering the report receipt and handing its bytes to the printer.
 */
package app.report.stats

import app.cashier.analytics.AppGlobals
import app.printing.ReceiptBitmaps
import com.cyvelin.cashier.model.local.enums.ReportType
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.stats.StatsFragment

class MonthlyReportSender (private val fragment: StatsFragment) {

    fun send() {
        val state = fragment.viewModel.currentState

        // Only products with a positive buyingCount are listed, so an item whose count is null is
        // never printed.
        val listOfMonthlyProduct = state.orderItemsCountMonthly
            .filter { (it.buyingCount ?: 0) > 0}
            .sortedWith(MonthlyProductComparator())

        // If toBytes returns null, the report is not sent to the printer.
        AppGlobals.toBytes(
            ReceiptBitmaps.drawReportReceipt(
                listOfMonthlyProduct,
                state.ordersThisMonthText,
                state.sumThisMonthText,
                ReportType.MONTHLY,
                fragment.viewModel.printerState
            )
        )?.let { (fragment.activity as MainActivity).sendToPrinter(it) }
    }

    /**
     * The arguments are swapped so the result is descending: comparing counts 3 and 7 ranks 7
     * first.
     */
    class MonthlyProductComparator: Comparator<Product> {
        override fun compare(a: Product, b: Product) =
            compareValues(b.buyingCount, a.buyingCount)
    }

}
