/*
 * Tests the dashboard aggregates of OrderApi and OrderItemDao. Orders and sold lines are inserted
 * directly, placed today or via monthsAgo. The test then checks sums, counts and averages per day
 * and month, the daily series, and the best-selling products per period.
 */
package app.cashier.dao;

import static app.cashier.dao.Db.await;
import static app.cashier.dao.StaffExpenseDaoTest.monthsAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import app.tuples.DailyStatsTuple;

/** The sales dashboard and reports. */
@RunWith(RobolectricTestRunner.class)
public class StatsDaoTest {
    private final AppDatabase db = Db.open();
    private final OrderApi orders = db.getOrderApi();
    private final long now = System.currentTimeMillis();

    @After
    public void close() {
        db.close();
    }

    private void order(int total, Date when) {
        // Orders go in with table 1, the given total and date, order type 2, and no driver.
        await(c -> orders.insertOrder(new Order(1, total, when, null, 2, null, null, 0), c));
    }

    private void sold(int productId, int count, Integer orderId, Date when) {
        await(c -> db.getOrderItemDao().insertItem(new OrderItem("x", 100, productId, count, orderId, when, true, 1, 0), c));
    }

    @Test
    public void salesAndOrderCountsPerDayAndMonth() {
        order(1000, new Date(now));
        order(500, new Date(now));
        order(700, monthsAgo(1));
        // Today's two orders: 1000 + 500 = 1500. Their count is 2 and their average is 1500 / 2 =
        // 750.
        assertEquals(Integer.valueOf(1500), await(c -> orders.sumSalesOnDay(now, c)));
        assertEquals(Integer.valueOf(2), await(c -> orders.countOrdersOnDay(now, c)));
        assertEquals(750f, await(c -> orders.getAverageSalesOnDay(now, c)), 0);
        assertEquals(Integer.valueOf(1500), await(c -> orders.sumCurrentMonthSales(c)));
        assertEquals(Integer.valueOf(2), await(c -> orders.countCurrentMonthOrders(c)));
        assertEquals(750f, await(c -> orders.getAverageSalesCurrentMonth(c)), 0);
        // Last month holds only the 700 order.
        assertEquals(Integer.valueOf(700), await(c -> orders.sumLastMonthSales(c)));
        assertEquals(Integer.valueOf(1), await(c -> orders.countLastMonthOrders(c)));
        // A day without orders: no sum, a count of 0.
        assertNull(await(c -> orders.sumSalesOnDay(0, c)));
        assertEquals(Integer.valueOf(0), await(c -> orders.countOrdersOnDay(0, c)));

        List<DailyStatsTuple> counts = await(c -> orders.getDailyOrderCounts(c));
        List<DailyStatsTuple> sales = await(c -> orders.getDailySales(c));
        // The series run oldest first: the last-month day with 1 order and 700, then today with 2
        // orders and 1500.
        assertEquals(List.of(1, 2), List.of(counts.get(0).total, counts.get(1).total));
        assertEquals(List.of(700, 1500), List.of(sales.get(0).total, sales.get(1).total));
        // A day's date is the exact stored timestamp of that day's order, here noon UTC on the
        // 15th.
        assertEquals(monthsAgo(1), sales.get(0).date);
    }

    @Test
    public void bestSellingProducts() {
        await(c -> db.getCategoryDao().insert(new com.cyvelin.cashier.model.local.models.Category("Menu", null, null, 0), c));
        for (String name : new String[]{"Tea", "Cake"}) {
            await(c -> db.getProductDao().insert(new Product(1, name, null, null, null, 100, 0, 0, 0), c));
        }
        sold(1, 3, 1, new Date(now));
        sold(2, 1, 1, new Date(now));
        sold(1, 5, null, new Date(now)); // still on a tab: not sold yet
        // Tea sells 3 today and 2 last month, Cake sells 1 today.
        sold(1, 2, 2, monthsAgo(1));

        // Today's figures exclude the 5 on the open tab and the 2 from last month: Tea 3, Cake 1.
        assertEquals(List.of(3, 1), buying(await(c -> db.getOrderItemDao().getProductsWithDailySales(now, c))));
        assertEquals(List.of(3, 1), buying(await(c -> db.getOrderItemDao().getProductsWithThisMonthSales(c))));
        // Both products are still listed. Cake, with no sale last month, has a null buyingCount
        // instead of 0.
        assertEquals(java.util.Arrays.asList(2, null), buying(await(c -> db.getOrderItemDao().getProductsWithLastMonthSales(c))));
    }

    /**
     * Reads the buyingCount of the first two products in the order the query returned them.
     */
    private static List<Integer> buying(List<Product> products) {
        return java.util.Arrays.asList(products.get(0).getBuyingCount(), products.get(1).getBuyingCount());
    }
}
