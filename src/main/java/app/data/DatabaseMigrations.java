/*
 * Holds the Room schema migrations that take the local database from version 1 to version 11, one
 * step per version. Each step is exposed as a constant to register on the database builder. Every
 * step runs raw SQL through SupportSQLiteDatabase.execSQL. Room chains the steps upward from the
 * installed version, so each step's SQL relies on the schema the step before it left. Where a
 * column's definition changes, the table is rebuilt by creating a new table, copying the rows,
 * dropping the old table and renaming the new one; the other steps only add tables, columns or an
 * index.
 */
package app.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Contains all database migrations
 */
public final class DatabaseMigrations {

    /**
     * The version pairs must link with no gaps or overlaps; a missing step leaves Room without a
     * path from an older installed version to the target one.
     */
    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();

    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3();

    public static final Migration3To4 MIGRATION_3_4 = new Migration3To4();

    public static final Migration4To5 MIGRATION_4_5 = new Migration4To5();

    public static final Migration5To6 MIGRATION_5_6 = new Migration5To6();

    public static final Migration6To7 MIGRATION_6_7 = new Migration6To7();

    public static final Migration7To8 MIGRATION_7_8 = new Migration7To8();

    public static final Migration8To9 MIGRATION_8_9 = new Migration8To9();
    public static final Migration9To10 MIGRATION_9_10 = new Migration9To10();
    public static final Migration10To11Printed MIGRATION_10_11 = new Migration10To11Printed();


    /**
     * Creates the orders table
     */
    private static final class Migration1To2 extends Migration {
        Migration1To2() {
            // Room matches these start and end versions against the installed and target schema
            // versions to pick this step.
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Without IF NOT EXISTS, this statement fails if an orders table is already present.
            database.execSQL("CREATE TABLE `orders` (`tableId` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
    }

    /**
     * Recreates order_items with a nullable orderId column
     */
    private static final class Migration2To3 extends Migration {
        Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_order_items` (`name` TEXT NOT NULL, `price` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `orderId` INTEGER, `table_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // orderId is copied along with the other columns, so items keep their order. Ids are
            // copied as they are, so existing item ids stay the same.
            database.execSQL("INSERT INTO new_order_items(name,price,productId,count,orderId,table_id,id) SELECT name,price,productId,count,orderId,table_id,id FROM order_items;");
            // The old table must be dropped before the rename, since the new name would otherwise
            // clash with it.
            database.execSQL("DROP TABLE order_items;");
            database.execSQL("ALTER TABLE 'new_order_items' RENAME TO 'order_items';");
        }
    }

    /**
     * Adds userId and orderType to orders and creates the users table
     */
    private static final class Migration3To4 extends Migration {
        Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS new_orders (`tableId` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `userId` INTEGER , `orderType` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // userId and orderType are left out of the copy, so every existing order gets NULL in
            // both, which their nullable definitions allow.
            database.execSQL("INSERT INTO new_orders(tableId,totalPrice,creationDate,id) SELECT tableId,totalPrice,creationDate,id FROM orders;");
            database.execSQL("DROP TABLE orders;");
            database.execSQL("ALTER TABLE 'new_orders' RENAME TO 'orders';");
            // phone is nullable here, which matters for the unique index added in the next step.
            database.execSQL("CREATE TABLE IF NOT EXISTS users (`name` TEXT, `phone` TEXT, `creationDate` INTEGER NOT NULL, `location` TEXT  , `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
    }

    /**
     * Adds a unique index on the phone column of the users table
     */
    private static final class Migration4To5 extends Migration {
        Migration4To5() {
            super(4, 5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite treats NULLs as distinct in a unique index, so many users may have no phone,
            // but creating the index fails if two existing rows share the same phone.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_phone` ON `users` (`phone`)");
        }
    }

    private static final class Migration5To6 extends Migration {
        Migration5To6() {
            super(5, 6);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing items get a NULL creationDate, since the column has no default.
            database.execSQL("ALTER TABLE order_items ADD COLUMN creationDate INTEGER");

        }
    }

    private static final class Migration6To7 extends Migration {
        Migration6To7() {
            super(6, 7);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `expenses` (`name` TEXT NOT NULL, `amount` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");

        }
    }

    private static final class Migration7To8 extends Migration {
        Migration7To8() {
            super(7, 8);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE products ADD COLUMN photo TEXT");

        }
    }

    private static final class Migration8To9 extends Migration {
        Migration8To9() {
            super(8, 9);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // New managers default to active and not admin when isActive and isAdmin are not
            // given.
            database.execSQL("CREATE TABLE `managers` (`name` TEXT NOT NULL,`password` TEXT NOT NULL,`permissions` TEXT NOT NULL,isActive INTEGER NOT NULL DEFAULT 1,isAdmin INTEGER NOT NULL DEFAULT 0,`creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // endTime is nullable, so a shift can be stored before it ends.
            database.execSQL("CREATE TABLE `shifts` (`startTime` INTEGER NOT NULL ,`endTime` INTEGER, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Existing orders get a NULL managerId.
            database.execSQL("ALTER TABLE orders ADD COLUMN managerId INTEGER");
        }
    }

    private static final class Migration9To10 extends Migration {
        Migration9To10() {
            super(9, 10);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `drivers` (`name` TEXT NOT NULL,`creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Existing orders get a NULL driverId.
            database.execSQL("ALTER TABLE orders ADD COLUMN driverId INTEGER");
        }
    }

    private static final class Migration10To11Printed extends Migration {
        Migration10To11Printed() {
            super(10, 11);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite needs a default to add a NOT NULL column to a table that already has rows;
            // with 1 here, every existing item counts as already printed.
            database.execSQL("ALTER TABLE order_items ADD COLUMN isPrinted INTEGER NOT NULL DEFAULT 1");
        }
    }

}
