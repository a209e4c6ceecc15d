/*
 * Checks the tables overview that ReportDao builds from order items: resetTable(n) leaves tables 1
 * to n, and each overview row carries its table, the sum of its open items and the time of its
 * oldest one. When the table count shrinks, the open items of the removed tables must be deleted,
 * while items already in an order stay.
 */
package app.cashier.dao;

import static app.cashier.dao.Db.await;
import static app.cashier.dao.Db.first;
import static app.cashier.dao.MenuCartDaoTest.line;
import static org.junit.Assert.assertEquals;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.models.OrderItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.tuples.TableWithItemSum;

/** Tables overview with running sums and setting the number of tables. */
@RunWith(RobolectricTestRunner.class)
public class TablesDaoTest {
    /**
     * A new database for each test instance, closed in close(), so no rows carry over between
     * tests.
     */
    private final AppDatabase db = Db.open();
    private final ReportDao tables = db.getReportDao();
    private final OrderItemDao items = db.getOrderItemDao();

    @After
    public void close() {
        db.close();
    }

    private List<TableWithItemSum> overview() {
        return first(tables.getAll());
    }

    private void add(OrderItem item) {
        await(c -> items.insertItem(item, c));
    }

    @Test
    public void tablesCountRenumbersTablesAndDropsOpenItemsOfRemovedOnes() {
        await(c -> tables.resetTable(5, c));
        assertEquals(5, overview().size());
        // The only item given an explicit time, 1000 ms, which the overview later reports as table
        // 2's oldest.
        OrderItem old = new OrderItem("Tea", 150, 1, 2, null, new Date(1_000L), false, 2, 0);
        add(old);
        add(line("Cake", 50, 2, 1, 2, true));
        add(line("Soup", 900, 3, 1, 5, false));
        add(new OrderItem("Rice", 2500, 4, 1, 7, new Date(), true, 5, 0)); // already in order 7

        TableWithItemSum two = overview().get(1);
        assertEquals(2, two.table.getId());
        assertEquals(350, two.itemSum);
        assertEquals(1_000L, two.oldestOrderTime);
        // Table 5's sum is 900, so Rice's 2500 is left out: only items not yet in an order are
        // counted.
        assertEquals(900, overview().get(4).itemSum);
        assertEquals(0, overview().get(0).itemSum);

        await(c -> tables.resetTable(3, c));
        List<TableWithItemSum> now = overview();
        List<Integer> ids = new ArrayList<>();
        for (TableWithItemSum t : now) {
            ids.add(t.table.getId());
        }
        assertEquals(List.of(1, 2, 3), ids);
        assertEquals(350, now.get(1).itemSum);
        // After the reset, Soup's row is gone, while Tea, Cake and Rice remain in insertion order.
        assertEquals(List.of(2L, 2L, 5L), Db.column(db, "SELECT table_id FROM order_items ORDER BY id"));
        assertEquals(List.of(7L), Db.column(db, "SELECT orderId FROM order_items WHERE table_id = 5"));
    }
}
