/*
 * Loads the statistics for the day given by timestamp, together with monthly, last-month and graph
 * data, stores them as the view model's currentState and posts that state once. Estimated profits
 * are filled in only for ACTIVE_PRO status, and this happens before the post.
 */
package app.report.stats

import app.model.Stats
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.ui.stats.StatsViewModel

class StatsByDateLoader(private val viewModel: StatsViewModel,
                        private val timestamp: Long) {

    /**
     * The queries run one after another in this coroutine, and none is guarded, so a failing query
     * propagates to the caller and nothing is posted.
     */
    suspend fun load() {
        val ordersToday = viewModel.repository.orderApi.countOrdersOnDay(timestamp)
        val sumToday = viewModel.repository.orderApi.sumSalesOnDay(timestamp)
        val productsWithDailySales = viewModel.repository.orderItemDao.getProductsWithDailySales(timestamp)
        val ordersThisMonth = viewModel.repository.orderApi.sumCurrentMonthSales()
        val ordersThisMonthCount = viewModel.repository.orderApi.countCurrentMonthOrders()
        val ordersLastMonth = viewModel.repository.orderApi.sumLastMonthSales()
        val ordersLastMonthCount = viewModel.repository.orderApi.countLastMonthOrders()
        val avgPrice = viewModel.settings.expenseDao.count()
        val ordersGraphSeries = viewModel.repository.orderApi.getDailyOrderCounts()
        val sumGraphSeries = viewModel.repository.orderApi.getDailySales()
        val orderItemsCountThisMonth = viewModel.repository.orderItemDao.getProductsWithThisMonthSales()
        val orderItemsCountLastMonth = viewModel.repository.orderItemDao.getProductsWithLastMonthSales()

        // The arguments are positional, so their order must match the Stats constructor, and each
        // null scalar result becomes 0.
        viewModel.currentState = Stats(
            sumToday ?: 0,
            ordersToday ?: 0,
            ordersThisMonth ?: 0,
            ordersThisMonthCount ?: 0,
            ordersLastMonth ?: 0,
            ordersLastMonthCount ?: 0,
            avgPrice ?: 0,
            ordersGraphSeries,
            sumGraphSeries,
            productsWithDailySales,
            orderItemsCountThisMonth,
            orderItemsCountLastMonth
        )

        // Without ACTIVE_PRO, the estimate fields stay at whatever Stats sets and the state is
        // posted at once.
        if (viewModel.repository.preferences.orderInfo().status != Status.ACTIVE_PRO) {
            viewModel.mutableState.postValue(viewModel.currentState)
            return
        }

        // A null average leaves the estimate null instead of 0.
        viewModel.currentState.estimatedProfitToday = viewModel.repository.orderApi.getAverageSalesOnDay(timestamp)?.toInt()

        viewModel.currentState.estimatedProfitThisMonth = viewModel.repository.orderApi.getAverageSalesCurrentMonth()?.toInt()

        viewModel.mutableState.postValue(viewModel.currentState)
    }

}
