/*
 * Tests the menu and cart DAOs on a database opened through Db.open for each test and closed after
 * it. Suspend calls go through Db.await, flows are read by their first emission, and paged sources
 * by their first page. The tests cover categories and products, the open tab of each table, and
 * the kitchen's printed flag.
 */
package app.cashier.dao;

import static app.cashier.dao.Db.await;
import static app.cashier.dao.Db.first;
import static app.cashier.dao.Db.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** Home/table order screens: menu, cart lines and the kitchen ticket. */
@RunWith(RobolectricTestRunner.class)
public class MenuCartDaoTest {
    private final AppDatabase db = Db.open();
    private final OrderItemDao items = db.getOrderItemDao();

    @After
    public void close() {
        db.close();
    }

    /**
     * The null order id leaves the line on the table's open tab. The id of 0 lets the insert
     * assign a new row id.
     */
    static OrderItem line(String name, int price, int productId, int count, int tableId, boolean printed) {
        return new OrderItem(name, price, productId, count, null, new Date(), printed, tableId, 0);
    }

    private void add(OrderItem item) {
        await(c -> items.insertItem(item, c));
    }

    @Test
    public void categoriesAndProductsByCategory() {
        CategoryDao categories = db.getCategoryDao();
        await(c -> categories.insert(new Category("Drinks", 0xff0000, null, 0), c));
        await(c -> categories.insert(new Category("Food", null, null, 0), c));
        await(c -> categories.update(new Category("Meals", null, "meals.png", 2), c));
        List<Category> all = first(categories.getAll());
        // Drinks and Food get ids 1 and 2 on insert. The update with id 2 replaces Food with
        // Meals, and Drinks comes back with its id 1.
        assertEquals(List.of(new Category("Drinks", 0xff0000, null, 1), new Category("Meals", null, "meals.png", 2)), all);

        ProductDao products = db.getProductDao();
        // insert returns the new row id as a long, and updatePhoto takes it as an int.
        long tea = await(c -> products.insert(new Product(1, "Tea", null, null, null, 500, 0, 0, 0), c));
        await(c -> products.insert(new Product(2, "Rice", null, null, null, 2500, 0, 0, 0), c));
        await(c -> products.updatePhoto((int) tea, "tea.jpg", c));
        List<Product> drinks = first(products.getByCategory(1));
        // Tea was inserted with count and buyingCount of 0, but getByCategory returns both as
        // null.
        assertEquals(List.of(new Product(1, "Tea", null, null, "tea.jpg", 500, null, null, (int) tea)), drinks);
        // A null category matches no product.
        assertTrue(((List<?>) first(products.getByCategory(null))).isEmpty());

        // The first page lists the products in insertion order: Tea, then Rice at index 1.
        List<Product> paged = page(products.getAll());
        assertEquals(2, paged.size());
        assertEquals("Rice", paged.get(1).getName());
        assertEquals(2500, paged.get(1).getPrice());
    }

    @Test
    public void cartLinesPerTable() {
        add(line("Tea", 500, 1, 2, 3, false));
        add(line("Cake", 300, 2, 1, 3, false));
        add(line("Tea", 500, 1, 4, 4, false));
        // Adding a product already on the tab finds its unprinted line and counts it up.
        OrderItem tea = await(c -> items.findUnprintedItem(1, 3, c));
        assertEquals(2, tea.getCount());
        await(c -> items.incrementCount(tea.getId(), c));
        // The observed count sums the line counts, not the rows: Tea 2 becomes 3 after the
        // increment, plus Cake 1, gives 4.
        assertEquals(Integer.valueOf(4), first(items.observeUnorderedCount(3)));

        List<OrderItem> cart = first(items.observeUnorderedItems(3));
        assertEquals(2, cart.size());
        // The flow's row order is not relied on. The Cake line is picked by name.
        await(c -> items.deleteItem(cart.get(1).getName().equals("Cake") ? cart.get(1) : cart.get(0), c));
        List<OrderItem> left = first(items.observeUnorderedItems(3));
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getCount());
        // A table with no open lines yields null rather than 0.
        assertNull(first(items.observeUnorderedCount(9)));
        // The Cake line was deleted, so no line exists for product 2 on table 3.
        assertNull(await(c -> items.findUnprintedItem(2, 3, c)));
    }

    @Test
    public void kitchenGetsUnprintedLinesOnce() {
        add(line("Tea", 500, 1, 2, 5, false));
        add(line("Soup", 900, 3, 1, 5, false));
        add(line("Rice", 2500, 2, 1, 5, true));
        add(line("Tea", 500, 1, 1, 6, false));
        List<OrderItem> ticket = await(c -> items.getUnprintedItems(5, c));
        // Only Tea and Soup are on the ticket, because the Rice line was inserted already printed.
        assertEquals(2, ticket.size());

        await(c -> items.markPrinted(5, c));
        assertTrue(((List<?>) await(c -> items.getUnprintedItems(5, c))).isEmpty());
        // A printed line is no longer counted up: the next add of Tea starts a new line.
        assertNull(await(c -> items.findUnprintedItem(1, 5, c)));
        // markPrinted affects table 5 only. Table 6's unprinted line is still returned.
        assertEquals(1, ((List<?>) await(c -> items.getUnprintedItems(6, c))).size());
    }
}
