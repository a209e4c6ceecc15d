/*
 * Seeds orders and an expense, opens the stats screen from the services tab and checks today's
 * totals. It then picks another day of the current month in the calendar and checks that the
 * totals switch to that day's single order.
 */
package com.cyvelin.cashier.ui.stats

import android.view.View
import android.widget.GridView
import app.di.SingletonComponentImpl
import app.util.DateFormatter
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentStatsBinding
import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.model.local.models.Order
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

/** The sales dashboard and the stats of a day picked in its calendar, from the services tab. */
@RunWith(RobolectricTestRunner::class)
class StatsFlowTest {
    private val shell = ShellKit()
    /**
     * The database comes from the app's singleton component, so the seeded rows are the ones the
     * screen reads.
     */
    private val db = ((RuntimeEnvironment.getApplication() as Cashier).generatedComponent() as SingletonComponentImpl).databaseProvider.get()

    @After
    fun stop() = shell.close()

    @Test
    fun dashboardShowsTodayThenThePickedDay() {
        val today = LocalDate.now(ZoneOffset.UTC)
        // Picks another day of the current UTC month: the 1st, or the 2nd when today is the 1st.
        // For example, on the 15th it is the 1st at 00:00 UTC, so the day stays in the month grid.
        val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        runBlocking {
            // Two orders are placed now (1000 and 500), and one of 700 falls 43,200,000 ms, or 12
            // hours, after the other day's UTC midnight.
            for ((total, time) in listOf(1000 to Date(), 500 to Date(), 700 to Date(other + 43_200_000))) db.getOrderApi().insertOrder(Order(0, total, time))
            db.getExpenseDao().insert(Expense(300, "Gas"))
        }
        val main = shell.main()
        ShellKit.service(main, R.string.reports_tab)
        val stats = ShellKit.current(main) as StatsFragment
        val view = stats.binding as FragmentStatsBinding
        // Today's sum is 1000 + 500 = 1500, and the order count of 2 goes through the same
        // formatter.
        idleUntil { view.tvSumToday.text == DateFormatter.formatPrice(1500) }
        assertEquals(DateFormatter.formatPrice(2), view.tvOrdersToday.text)
        assertEquals(DateFormatter.formatPrice(300), view.tvExpensesThisMonth.text)
        // Profit estimates are for Pro accounts, the banner for Basic ones: a trial sees neither.
        assertEquals(View.GONE to View.GONE, view.lytProfit.visibility to view.lytPremium.visibility)

        main.binding.toolbar.menu.performIdentifierAction(R.id.calender, 0)
        ShellKit.idle()
        val picker = stats.childFragmentManager.findFragmentByTag("tag") as MaterialDatePicker<*>
        val grid = picker.requireDialog().findViewById<GridView>(com.google.android.material.R.id.month_grid)!!
        // Grid items are compared with the day's UTC-midnight milliseconds, and exactly one cell
        // must match.
        val day = (0 until grid.adapter.count).single { grid.adapter.getItem(it) == other }
        grid.performItemClick(null, day, grid.adapter.getItemId(day))
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // Only the 700 order falls on the picked day, so the sum becomes 700 and the count 1.
        idleUntil { view.tvSumToday.text == DateFormatter.formatPrice(700) }
        assertEquals(DateFormatter.formatPrice(1), view.tvOrdersToday.text)
    }
}
