/*
 * Writes a schema-version-1 database file by raw SQL, then opens it through Db.open so that Room
 * runs the registered migrations up to version 11. It then checks how the old order line looks
 * after the upgrade.
 */
package app.cashier.dao;

import static app.cashier.dao.Db.column;
import static app.cashier.dao.Db.first;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelin.cashier.model.local.AppDatabase;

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
        // Uses the same file name that Db.open passes to Room, so Room finds this file and
        // upgrades it instead of creating a new database.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("cashier_database"), null);
        // The old tables have no isPrinted column, and the single order line already carries
        // orderId 0.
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
        // Room reads user_version to pick the first migration, so stamping 1 makes the chain start
        // at MIGRATION_1_2.
        v1.setVersion(1);
        // Closed before Room opens the same file.
        v1.close();

        AppDatabase db = Db.open();
        // The old line is kept with its order, so it is not on the table's open tab, and counted as printed.
        assertEquals(List.of(), first(db.getOrderItemDao().observeUnorderedItems(3)));
        assertEquals(List.of(0L), column(db, "SELECT orderId FROM order_items"));
        // isPrinted does not exist at version 1. The migrations give the old line the value 1.
        assertEquals(List.of(1L), column(db, "SELECT isPrinted FROM order_items"));
        // user_version is 11 after the upgrade, which shows every migration step ran.
        assertEquals(List.of(11L), column(db, "PRAGMA user_version"));
        db.close();
    }
}
