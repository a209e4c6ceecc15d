package app.cashier.dao;

import static app.cashier.dao.Db.column;
import static app.cashier.dao.Db.first;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.models.OrderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An install still at schema version 1 opens through MIGRATION_1_2 … MIGRATION_10_11 and passes Room's schema check. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    @Test
    public void versionOneUpgradesToEleven() {
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("cashier_database"), null);
        for (String sql : new String[]{
                "CREATE TABLE `categories` (`name` TEXT NOT NULL, `color` INTEGER, `image` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE TABLE `products` (`category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` INTEGER, `image` TEXT, `price` INTEGER NOT NULL, `count` INTEGER, `buyingCount` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                "CREATE INDEX `index_products_category_id` ON `products` (`category_id`)",
                "CREATE TABLE `order_items` (`name` TEXT NOT NULL, `price` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `table_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE TABLE `tables` (`isFull` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "INSERT INTO categories (name) VALUES ('Drinks')",
                "INSERT INTO products (category_id, name, price) VALUES (1, 'Tea', 500)",
                "INSERT INTO order_items (name, price, productId, count, orderId, table_id) VALUES ('Tea', 500, 1, 2, 0, 3)"}) {
            v1.execSQL(sql);
        }
        v1.setVersion(1);
        v1.close();

        AppDatabase db = Db.open();
        // The old line is kept, now on the table's open tab (orderId NULL) and counted as printed.
        List<OrderItem> tab = first(db.getOrderItemDao().observeUnorderedItems(3));
        assertEquals(1, tab.size());
        assertEquals(true, tab.get(0).isPrinted());
        assertEquals(List.of(11L), column(db, "PRAGMA user_version"));
        db.close();
    }
}
