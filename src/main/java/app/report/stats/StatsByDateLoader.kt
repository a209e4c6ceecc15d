package app.report.stats

import app.model.Stats
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.ui.stats.StatsViewModel

class StatsByDateLoader(private val viewModel: StatsViewModel,
                        private val timestamp: Long) {

    /**
     * Each query runs in turn in the calling coroutine. The state is replaced as a whole before
     * anything is posted.
     */
    suspend fun load() {
        val ordersToday = viewModel.repository.orderApi.getOrdersTodayCount(timestamp)
        val sumToday = viewModel.repository.orderApi.getSumToday(timestamp)
        val productsWithDailySales = viewModel.repository.orderItemDao.getProductsWithDailySales(timestamp)
        val ordersThisMonth = viewModel.repository.orderApi.getSumThisMonth()
        val ordersThisMonthCount = viewModel.repository.orderApi.getOrdersThisMonthCount()
        val ordersLastMonth = viewModel.repository.orderApi.getSumLastMonth()
        val ordersLastMonthCount = viewModel.repository.orderApi.getOrdersLastMonthCount()
        val avgPrice = viewModel.settings.expenses.getExpensesThisMonth()
        val ordersGraphSeries = viewModel.repository.orderApi.getOrdersGraph()
        val sumGraphSeries = viewModel.repository.orderApi.getSumGraph()
        val orderItemsCountThisMonth = viewModel.repository.orderItemDao.getProductsWithThisMonthSales()
        val orderItemsCountLastMonth = viewModel.repository.orderItemDao.getProductsWithLastMonthSales()

        viewModel.currentState = Stats(
            sumToday.makeNeverNull(),
            ordersToday.makeNeverNull(),
            ordersThisMonth.makeNeverNull(),
            ordersThisMonthCount.makeNeverNull(),
            ordersLastMonth.makeNeverNull(),
            ordersLastMonthCount.makeNeverNull(),
            avgPrice.makeNeverNull(),
            ordersGraphSeries,
            sumGraphSeries,
            productsWithDailySales,
            orderItemsCountThisMonth,
            orderItemsCountLastMonth
        )

        // Without an active pro subscription, the state is posted without the profit estimates
        // that this loader would otherwise set.
        if (viewModel.repository.scheduler.orderInfo().status != Status.ACTIVE_PRO) {
            viewModel.mutableState.postValue(viewModel.currentState)
            return
        }

        // toInt narrows the profit to Int. A null result stays null.
        viewModel.currentState.estimatedProfitToday = viewModel.repository.orderApi.getEstimatedTodayProfit(timestamp)?.toInt()

        viewModel.currentState.estimatedProfitThisMonth = viewModel.repository.orderApi.getEstimatedMonthProfit()?.toInt()

        // This is posted only after both profit fields are set, so observers get them in the same
        // update.
        viewModel.mutableState.postValue(viewModel.currentState)
    }

}
