/*
 * Tests checkout and order queries through OrderApi, the order lines of OrderItemDao, and drivers
 * through DriverDao. The checkout helper puts two lines on a table's tab, reads them back and
 * passes that list to createOrder. Its short sleep gives each order a distinct creation time for
 * the newest-first assertions.
 */
package app.cashier.dao;

import static app.cashier.dao.Db.await;
import static app.cashier.dao.Db.blocking;
import static app.cashier.dao.Db.column;
import static app.cashier.dao.Db.first;
import static app.cashier.dao.Db.page;
import static app.cashier.dao.MenuCartDaoTest.line;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.misc.CheckoutResponse;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;
import com.cyvelin.cashier.model.local.models.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import app.tuples.DriverWithOrders;
import app.tuples.OrderWithItems;

/** Checkout, orders and their details, and drivers. */
@RunWith(RobolectricTestRunner.class)
public class OrderDaoTest {
    /**
     * One day in milliseconds. It widens the sync window past now and dates an order two days
     * back.
     */
    private static final long DAY = 86_400_000L;
    private final AppDatabase db = Db.open();
    private final OrderApi orders = db.getOrderApi();
    private final OrderItemDao items = db.getOrderItemDao();
    private final DriverDao drivers = db.getDriverDao();

    @After
    public void close() {
        db.close();
    }

    /** Puts Tea ×2 (500) and Cake ×1 (300) on the table's tab and checks it out. */
    private CheckoutResponse checkout(int tableId, OrderType type, Driver driver, User user) {
        await(c -> items.insertItem(line("Tea", 500, 1, 2, tableId, false), c));
        // The printed Cake line is still on the open tab and goes into the order: total = 2×500 +
        // 1×300 = 1300.
        await(c -> items.insertItem(line("Cake", 300, 2, 1, tableId, true), c));
        List<OrderItem> cart = first(items.observeUnorderedItems(tableId));
        try {
            Thread.sleep(2); // distinct creation times, so "newest first" has one answer
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return await(c -> orders.createOrder(tableId, type, driver, user, cart, c));
    }

    private Order order(int id) {
        // getOrderById is not a suspend call, so it runs through Db.blocking on the IO dispatcher.
        return blocking(() -> orders.getOrderById(id));
    }

    @Test
    public void checkoutWritesCustomerOrderItemsCountsAndTotal() {
        await(c -> db.getCategoryDao().insert(new com.cyvelin.cashier.model.local.models.Category("Menu", null, null, 0), c));
        for (String name : new String[]{"Tea", "Cake"}) {
            // Products get ids 1 and 2, matching the productIds of the Tea and Cake lines, so
            // checkout has rows whose buyingCount it can raise.
            await(c -> db.getProductDao().insert(new Product(1, name, null, null, null, 100, 0, 0, 0), c));
        }
        Driver ali = new Driver("Ali", new Date(), 0);
        // The driver's id is set from the insert so that it matches the driverId that checkout
        // stores.
        ali.setId(((Long) await(c -> drivers.insert(ali, c))).intValue());

        CheckoutResponse response = checkout(2, OrderType.DELIVERY, ali, new User("Sam", "0770", "Street 1", new Date(), 0));
        Order saved = order(response.getOrderId());
        assertEquals(1300, saved.getTotalPrice());
        assertEquals(2, saved.getTableId());
        assertEquals(Integer.valueOf(3), saved.getOrderType());
        assertEquals(Integer.valueOf(ali.getId()), saved.getDriverId());
        User customer = first(db.getUserFlowDao().observeUser(saved.getUserId()));
        assertEquals("0770", customer.getPhone());
        assertEquals(2, ((List<?>) first(items.observeItemsByOrder(saved.getId()))).size());
        // After checkout, table 2 has no open lines left, so the count is null.
        assertNull(first(items.observeUnorderedCount(2)));
        // Checkout raises buyingCount by each line's count: Tea 0→2, Cake 0→1.
        assertEquals(List.of(2L, 1L), column(db, "SELECT buyingCount FROM products ORDER BY id"));

        // The users insert replaces a customer with the same phone instead of failing: the new
        // order gets the new row and the earlier order's customer row is gone.
        Order next = order(checkout(3, OrderType.TAKE_AWAY, null, new User("Sara", "0770", null, new Date(), 0)).getOrderId());
        assertEquals("Sara", ((User) first(db.getUserFlowDao().observeUser(next.getUserId()))).getName());
        assertNull(first(db.getUserFlowDao().observeUser(saved.getUserId())));
        // Only the later customer row remains.
        assertEquals(List.of(1L), column(db, "SELECT count(*) FROM users"));
    }

    @Test
    public void ordersByDriverAndWithItems() {
        int ali = ((Long) await(c -> drivers.insert(new Driver("Ali", new Date(), 0), c))).intValue();
        Driver driver = new Driver("Ali", new Date(), ali);
        int first = checkout(1, OrderType.DELIVERY, driver, null).getOrderId();
        int second = checkout(2, OrderType.DINE_IN, null, null).getOrderId();
        int third = checkout(3, OrderType.DELIVERY, driver, null).getOrderId();

        List<Order> byDriver = page(orders.getOrdersByDriver(ali));
        assertEquals(2, byDriver.size());
        // Newest first: the third order comes before the first. The second has no driver and is
        // left out.
        assertEquals(List.of(third, first), List.of(byDriver.get(0).getId(), byDriver.get(1).getId()));
        // A null driver id pages every order, all three here.
        assertEquals(3, page(orders.getOrdersByDriver(null)).size());

        List<OrderWithItems> synced = await(c -> orders.getOrdersBetween(0, System.currentTimeMillis() + DAY, c));
        assertEquals(3, synced.size());
        // getOrdersBetween returns oldest first, so the second order sits at index 1 with its two
        // lines attached.
        assertEquals(second, synced.get(1).order.getId());
        assertEquals(2, synced.get(1).items.size());
        assertEquals(Integer.valueOf(second), synced.get(1).items.get(0).getOrderId());
    }

    @Test
    public void removingItemsRecomputesTotalUntilTheOrderIsEmptyAndDeleted() {
        int id = checkout(1, OrderType.DINE_IN, null, null).getOrderId();
        List<OrderItem> lines = first(items.observeItemsByOrder(id));
        OrderItem tea = lines.get(0).getName().equals("Tea") ? lines.get(0) : lines.get(1);
        // The line order is not relied on. Tea and Cake are told apart by name.
        OrderItem cake = lines.get(0) == tea ? lines.get(1) : lines.get(0);

        // getOrderForItem removes the given line and returns the order with its total recomputed:
        // 1300 − 1000 = 300.
        Order after = await(c -> orders.getOrderForItem(tea, c));
        assertEquals(300, after.getTotalPrice());
        assertEquals(List.of(cake), first(items.observeItemsByOrder(id)));
        // Removing the last item leaves an empty order at 0; the details screen then deletes it.
        assertEquals(0, ((Order) await(c -> orders.getOrderForItem(cake, c))).getTotalPrice());
        assertTrue(((List<?>) first(items.observeItemsByOrder(id))).isEmpty());
        // after still holds the order's id, which is enough for the delete.
        await(c -> orders.deleteOrder(after, c));
        assertNull(order(id));
    }

    @Test
    public void driversWithTodaysTotals() {
        int ali = ((Long) await(c -> drivers.insert(new Driver("Ali", new Date(), 0), c))).intValue();
        int omar = ((Long) await(c -> drivers.insert(new Driver("Omar", new Date(), 0), c))).intValue();
        long now = System.currentTimeMillis();
        for (long[] o : new long[][]{{1000, now}, {500, now}, {700, now - 2 * DAY}}) {
            await(c -> orders.insertOrder(new Order(1, (int) o[0], new Date(o[1]), null, 3, null, ali, 0), c));
        }
        List<DriverWithOrders> all = first(drivers.getAll());
        assertEquals(2, all.size());
        // Only today's orders count: 1000 + 500 = 1500. The 700 from two days ago is left out.
        assertEquals(1500.0, all.get(0).totalOrdersToday, 0);
        // A driver with no orders today gets 0.0 rather than null.
        assertEquals(0.0, all.get(1).totalOrdersToday, 0);

        // Editing goes through the same insert (an upsert keyed on id).
        await(c -> drivers.insert(new Driver("Ali B", new Date(), ali), c));
        assertEquals("Ali B", ((Driver) first(drivers.findById(ali))).getName());
        // The delete matches on id, so a newly built Driver with the second driver's id removes
        // that row.
        await(c -> drivers.delete(new Driver("Omar", new Date(), omar), c));
        assertNull(first(drivers.findById(omar)));
        assertEquals(1, ((List<?>) first(drivers.getAll())).size());
    }
}
