/*
 * Implements a Room database over ten tables. createOpenHelper gives Room a delegate that creates,
 * drops and checks the schema and prepares each opened connection. The nine accessors each build
 * their DAO on first use and return the same one afterwards. createInvalidationTracker,
 * dropAllTables, createAllTables, onValidateSchema and clearAllTables each name the same ten
 * tables, so a table added to one must be added to all. On open, onOpen stores the connection in
 * mDatabase before it starts invalidation tracking. clearAllTables empties every table in one
 * transaction, then checkpoints the write-ahead log and compacts the file.
 */
package com.cyvelin.cashier.model.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import app.cashier.dao.CategoryDao;
import app.cashier.dao.CategoryDao_Impl;
import app.cashier.dao.DriverDao;
import app.cashier.dao.DriverDaoImpl;
import app.cashier.dao.ExpenseDao;
import app.cashier.dao.ExpenseDaoImpl;
import app.cashier.dao.ManagerShiftDao;
import app.cashier.dao.ManagerShiftDaoImpl;
import app.cashier.dao.OrderApi;
import app.cashier.dao.OrderDao;
import app.cashier.dao.OrderItemDao;
import app.cashier.dao.OrderItemDao_Impl;
import app.cashier.dao.ProductDao;
import app.cashier.dao.ProductDaoImpl;
import app.cashier.dao.ReportDao;
import app.cashier.dao.TableDao;
import app.cashier.dao.UserDao;
import app.cashier.dao.UserFlowDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these nine fields caches one DAO object and stays null until its getter first runs.
     * Being volatile lets the unlocked null check in a getter see an object that another thread
     * fully built and stored inside the synchronized block.
     */
    public volatile CategoryDao_Impl categoryDao;
    public volatile ProductDaoImpl productDao;
    public volatile OrderItemDao_Impl orderItemDao;
    /**
     * Field types differ from the accessor names: reportDao holds a TableDao, orderApi an OrderDao
     * and userFlowDao a UserDao. Each getter returns its field as the interface type, so these
     * classes must implement ReportDao, OrderApi and UserFlowDao respectively.
     */
    public volatile TableDao reportDao;
    public volatile OrderDao orderApi;
    public volatile UserDao userFlowDao;
    public volatile ExpenseDaoImpl expenseDao;
    public volatile ManagerShiftDaoImpl managerShiftDao;
    public volatile DriverDaoImpl driverDao;

    /**
     * Returns an empty list and ignores autoMigrationSpecs, so Room runs no automatic migrations
     * defined by this class.
     */
    @Override // RoomDatabase
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Builds the tracker that records which of the listed tables change so that observers can be
     * told. The two empty maps mean no table has a shadow table and no database view is tracked.
     */
    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The ten names here must be the same set as the tables created in createAllTables() and
        // dropped in dropAllTables().
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "categories", "products", "order_items", "tables", "orders", "users", "expenses", "managers", "shifts", "drivers");
    }

    /**
     * The helper returned here runs the delegate's callbacks when the database file is opened,
     * created or migrated.
     */
    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 11 given to Delegate is the schema version handed to the open helper. A file stored
        // with a lower version goes through migration, and a file with no schema goes through
        // creation.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
            // IF EXISTS lets each drop succeed when that table is absent, so a partly built file
            // can still be cleared. When Room rebuilds the schema destructively, it calls this and
            // then createAllTables.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `categories`");
                db.execSQL("DROP TABLE IF EXISTS `products`");
                db.execSQL("DROP TABLE IF EXISTS `order_items`");
                db.execSQL("DROP TABLE IF EXISTS `tables`");
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `users`");
                db.execSQL("DROP TABLE IF EXISTS `expenses`");
                db.execSQL("DROP TABLE IF EXISTS `managers`");
                db.execSQL("DROP TABLE IF EXISTS `shifts`");
                db.execSQL("DROP TABLE IF EXISTS `drivers`");
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables has built a new file.
            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign-key enforcement off by default, and the setting belongs to
                // the connection, so it is turned on at every open. Without it, the
                // products.category_id reference to categories would go unchecked.
                db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Registered callbacks get the connection only after foreign keys and invalidation
                // tracking are in place, so statements they run are both checked and tracked.
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // IF NOT EXISTS on every statement lets this run against a file that already holds
            // some of the tables without failing. Every id is INTEGER PRIMARY KEY AUTOINCREMENT,
            // so SQLite never reuses an id from a deleted row and keeps the highest value per
            // table in sqlite_sequence.
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `color` INTEGER, `image` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // While foreign keys are on, products.category_id must match an existing
                // categories.id: inserting a product with category_id 5 fails if no category has
                // id 5. NO ACTION also makes deleting a category that still has products fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` INTEGER, `image` TEXT, `photo` TEXT, `price` INTEGER NOT NULL, `count` INTEGER, `buyingCount` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The index on category_id lets SQLite find a category's products, and check the
                // foreign key when a category is deleted, without scanning the whole products
                // table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_category_id` ON `products` (`category_id`)");
                // order_items stores productId, orderId and table_id with no FOREIGN KEY, as do
                // orders and shifts for their own id columns. SQLite therefore accepts any number
                // there; products is the only table that declares one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`name` TEXT NOT NULL, `price` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `orderId` INTEGER, `creationDate` INTEGER, `isPrinted` INTEGER NOT NULL, `table_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tables` (`isFull` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`tableId` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `userId` INTEGER, `orderType` INTEGER, `managerId` INTEGER, `driverId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`name` TEXT, `phone` TEXT, `location` TEXT, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // No two users may share the same non-null phone: a plain insert of a duplicate
                // fails, and OrderDao's INSERT OR REPLACE deletes the older row instead.
                // SQLite treats NULLs as distinct here, so any number of users may have no phone.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_phone` ON `users` (`phone`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `expenses` (`amount` INTEGER NOT NULL, `name` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `managers` (`name` TEXT NOT NULL, `password` TEXT NOT NULL, `permissions` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `shifts` (`startTime` INTEGER NOT NULL, `endTime` INTEGER, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `drivers` (`name` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table keeps exactly one row because INSERT OR REPLACE overwrites the
                // row with the same id. Its hash must equal the first string passed to RoomOpenHelper after
                // this callback; change both together.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d43a3736362ecc44b10447957079453')");
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Before migrations run, removes Room's FTS content-sync triggers; none of the ten
            // tables created here is an FTS table.
            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // For each table in a fixed order, builds the expected TableInfo and reads the actual
            // one from the file with TableInfo.read. It returns an invalid result holding both
            // descriptions at the first difference, so later tables are not checked. Room throws
            // on a false result, so createAllTables and this method must describe the same
            // columns, nullability, keys and indices.
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                // Column arguments are name, SQLite type, not-null flag, position in the primary
                // key (1 for id, 0 for the others) and default value. The check compares these
                // with what SQLite reports for the file.
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // The two empty sets state that categories has no foreign keys and no indices;
                // TableInfo.equals compares them with what the file holds.
                TableInfo a_2Var = new TableInfo("categories", hashMap, hashSet, hashSet2);
                TableInfo a_2Var2 = TableInfo.read(db, "categories");
                // Example: a file whose categories table lacked the image column reads as three
                // columns against the four expected here. equals then fails and the result carries
                // both versions.
                if (!a_2Var.equals(a_2Var2)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found descriptions; Room puts it in the exception it throws.
                    return new RoomOpenHelper.ValidationResult(false, "categories(com.cyvelin.cashier.model.local.models.Category).\n Expected:\n" + a_2Var + "\n Found:\n" + a_2Var2);
                }
                // The map capacities only size the maps; what must hold is that the keys equal the
                // column names in CREATE TABLE products.
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, 1));
                hashMap2.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap2.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                hashMap2.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                hashMap2.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
                hashMap2.put("buyingCount", new TableInfo.Column("buyingCount", "INTEGER", false, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(1);
                // Mirrors the FOREIGN KEY clause in createAllTables. Changing ON DELETE there
                // without changing it here makes the products check fail.
                hashSet3.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
                HashSet hashSet4 = new HashSet(1);
                // Expected index: not unique, on category_id in ascending order, and named exactly
                // as in the CREATE INDEX statement.
                hashSet4.add(new TableInfo.Index("index_products_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
                TableInfo a_2Var3 = new TableInfo("products", hashMap2, hashSet3, hashSet4);
                TableInfo a_2Var4 = TableInfo.read(db, "products");
                if (!a_2Var3.equals(a_2Var4)) {
                    return new RoomOpenHelper.ValidationResult(false, "products(com.cyvelin.cashier.model.local.models.Product).\n Expected:\n" + a_2Var3 + "\n Found:\n" + a_2Var4);
                }
                HashMap hashMap3 = new HashMap(9);
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                hashMap3.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                hashMap3.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                hashMap3.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 0, null, 1));
                hashMap3.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("isPrinted", new TableInfo.Column("isPrinted", "INTEGER", true, 0, null, 1));
                hashMap3.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo a_2Var5 = new TableInfo("order_items", hashMap3, hashSet5, hashSet6);
                TableInfo a_2Var6 = TableInfo.read(db, "order_items");
                if (!a_2Var5.equals(a_2Var6)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_items(com.cyvelin.cashier.model.local.models.OrderItem).\n Expected:\n" + a_2Var5 + "\n Found:\n" + a_2Var6);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo a_2Var7 = new TableInfo("tables", hashMap4, hashSet7, hashSet8);
                TableInfo a_2Var8 = TableInfo.read(db, "tables");
                if (!a_2Var7.equals(a_2Var8)) {
                    return new RoomOpenHelper.ValidationResult(false, "tables(com.cyvelin.cashier.model.local.models.Table).\n Expected:\n" + a_2Var7 + "\n Found:\n" + a_2Var8);
                }
                // Nullability must match the CREATE statement. userId, orderType, managerId and
                // driverId allow NULL, so their not-null flag is false.
                HashMap hashMap5 = new HashMap(8);
                hashMap5.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 0, null, 1));
                hashMap5.put("totalPrice", new TableInfo.Column("totalPrice", "INTEGER", true, 0, null, 1));
                hashMap5.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                hashMap5.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
                hashMap5.put("orderType", new TableInfo.Column("orderType", "INTEGER", false, 0, null, 1));
                hashMap5.put("managerId", new TableInfo.Column("managerId", "INTEGER", false, 0, null, 1));
                hashMap5.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, 1));
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo a_2Var9 = new TableInfo("orders", hashMap5, hashSet9, hashSet10);
                TableInfo a_2Var10 = TableInfo.read(db, "orders");
                if (!a_2Var9.equals(a_2Var10)) {
                    return new RoomOpenHelper.ValidationResult(false, "orders(com.cyvelin.cashier.model.local.models.Order).\n Expected:\n" + a_2Var9 + "\n Found:\n" + a_2Var10);
                }
                HashMap hashMap6 = new HashMap(5);
                hashMap6.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap6.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                hashMap6.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap6.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(1);
                // The true flag marks index_users_phone as unique, matching CREATE UNIQUE INDEX. A
                // non-unique index of that name in the file would fail this check.
                hashSet12.add(new TableInfo.Index("index_users_phone", true, Arrays.asList("phone"), Arrays.asList("ASC")));
                TableInfo a_2Var11 = new TableInfo("users", hashMap6, hashSet11, hashSet12);
                TableInfo a_2Var12 = TableInfo.read(db, "users");
                if (!a_2Var11.equals(a_2Var12)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(com.cyvelin.cashier.model.local.models.User).\n Expected:\n" + a_2Var11 + "\n Found:\n" + a_2Var12);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap7.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo a_2Var13 = new TableInfo("expenses", hashMap7, hashSet13, hashSet14);
                TableInfo a_2Var14 = TableInfo.read(db, "expenses");
                if (!a_2Var13.equals(a_2Var14)) {
                    return new RoomOpenHelper.ValidationResult(false, "expenses(com.cyvelin.cashier.model.local.models.Expense).\n Expected:\n" + a_2Var13 + "\n Found:\n" + a_2Var14);
                }
                HashMap hashMap8 = new HashMap(7);
                hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap8.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                hashMap8.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
                hashMap8.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                hashMap8.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1));
                hashMap8.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo a_2Var15 = new TableInfo("managers", hashMap8, hashSet15, hashSet16);
                TableInfo a_2Var16 = TableInfo.read(db, "managers");
                if (!a_2Var15.equals(a_2Var16)) {
                    return new RoomOpenHelper.ValidationResult(false, "managers(com.cyvelin.cashier.model.local.models.Manager).\n Expected:\n" + a_2Var15 + "\n Found:\n" + a_2Var16);
                }
                // endTime is the only nullable column of shifts. Marking it not-null here while
                // CREATE TABLE leaves it nullable would fail the check.
                HashMap hashMap9 = new HashMap(4);
                hashMap9.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                hashMap9.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, 1));
                hashMap9.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo a_2Var17 = new TableInfo("shifts", hashMap9, hashSet17, hashSet18);
                TableInfo a_2Var18 = TableInfo.read(db, "shifts");
                if (!a_2Var17.equals(a_2Var18)) {
                    return new RoomOpenHelper.ValidationResult(false, "shifts(com.cyvelin.cashier.model.local.models.Shift).\n Expected:\n" + a_2Var17 + "\n Found:\n" + a_2Var18);
                }
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap10.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo a_2Var19 = new TableInfo("drivers", hashMap10, hashSet19, hashSet20);
                TableInfo a_2Var20 = TableInfo.read(db, "drivers");
                if (!a_2Var19.equals(a_2Var20)) {
                    return new RoomOpenHelper.ValidationResult(false, "drivers(com.cyvelin.cashier.model.local.models.Driver).\n Expected:\n" + a_2Var19 + "\n Found:\n" + a_2Var20);
                }
                // Reached only when all ten tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6d43a3736362ecc44b10447957079453", "dca418f1a2f0720034b21b92197cbf17");
        // Reads the context from the Room configuration; checkNotNullParameter throws at once if
        // it is null, instead of failing later inside the factory.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // str is the database name from the configuration. The two false flags below turn off the
        // no-backup directory and data-loss-on-recovery options.
        String str = config.name;
        // Wraps the open helper built above together with config.context and config.name, and
        // passes them to config.sqliteOpenHelperFactory.create; its result is the helper this
        // method returns.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Maps each DAO interface to an empty list, telling Room that none of the nine DAOs needs a
     * type converter supplied when the database is built.
     */
    @Override // RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(ProductDao.class, Collections.emptyList());
        hashMap.put(OrderItemDao.class, Collections.emptyList());
        hashMap.put(ReportDao.class, Collections.emptyList());
        hashMap.put(OrderApi.class, Collections.emptyList());
        hashMap.put(UserFlowDao.class, Collections.emptyList());
        hashMap.put(ExpenseDao.class, Collections.emptyList());
        hashMap.put(ManagerShiftDao.class, Collections.emptyList());
        hashMap.put(DriverDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Returns an empty set, consistent with getAutoMigrations returning no migrations, so no
     * AutoMigrationSpec has to be provided.
     */
    @Override // RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Deletes every row but keeps the tables. AUTOINCREMENT counters in sqlite_sequence are not
     * reset, so a table whose highest id was 40 hands out 41 next after the clear.
     */
    @Override // RoomDatabase
    public void clearAllTables() {
        // Empties the same ten tables in one transaction; foreign keys are checked at commit, so
        // the order of the deletes does not matter.
        super.assertNotMainThread();
        // assertNotMainThread above throws when called on the main thread unless the builder
        // allowed main-thread queries. db is the same writable connection that beginTransaction
        // uses, so the deletes below belong to that transaction.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // SQLite switches defer_foreign_keys off again at the end of the transaction, so the
            // setting does not carry over to later work on this connection.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : new String[]{"categories", "products", "order_items", "tables", "orders", "users", "expenses", "managers", "shifts", "drivers"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // If any DELETE threw, setTransactionSuccessful was skipped and endTransaction rolls
            // back, leaving every table as it was. The exception still propagates after the steps
            // below.
            super.endTransaction();
            // A full checkpoint moves the deleted pages from the write-ahead log into the main
            // file before it is compacted. The cursor is closed at once because its rows are not
            // needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When this is called within an outer
            // transaction, the deletes commit with that transaction and the file is not compacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Uses double-checked lazy creation: the unlocked read returns the cached object on the fast
     * path. Otherwise the null test is repeated under the lock on this database, so two racing
     * threads build only one UserDao and both return the object read inside the block. Every
     * getter below uses the same pattern and the same monitor.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public UserFlowDao getUserFlowDao() {
        UserDao userFlowDao_Impl;
        if (this.userFlowDao != null) {
            return this.userFlowDao;
        }
        synchronized (this) {
            if (this.userFlowDao == null) {
                this.userFlowDao = new UserDao(this);
            }
            userFlowDao_Impl = this.userFlowDao;
        }
        return userFlowDao_Impl;
    }

    /**
     * Follows the same pattern: the first call builds one CategoryDao_Impl bound to this database,
     * and every later call returns it.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public CategoryDao getCategoryDao() {
        CategoryDao_Impl categoryDao_Impl;
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDao_Impl(this);
            }
            categoryDao_Impl = this.categoryDao;
        }
        return categoryDao_Impl;
    }

    /**
     * Builds and caches one DriverDaoImpl, returned as DriverDao.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public DriverDao getDriverDao() {
        DriverDaoImpl driverDao_Impl;
        if (this.driverDao != null) {
            return this.driverDao;
        }
        synchronized (this) {
            if (this.driverDao == null) {
                this.driverDao = new DriverDaoImpl(this);
            }
            driverDao_Impl = this.driverDao;
        }
        return driverDao_Impl;
    }

    /**
     * Builds and caches one ExpenseDaoImpl, returned as ExpenseDao.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ExpenseDao getExpenseDao() {
        ExpenseDaoImpl expenseDao_Impl;
        if (this.expenseDao != null) {
            return this.expenseDao;
        }
        synchronized (this) {
            if (this.expenseDao == null) {
                this.expenseDao = new ExpenseDaoImpl(this);
            }
            expenseDao_Impl = this.expenseDao;
        }
        return expenseDao_Impl;
    }

    /**
     * Builds and caches one ManagerShiftDaoImpl, returned as ManagerShiftDao.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ManagerShiftDao getManagerShiftDao() {
        ManagerShiftDaoImpl managerShiftDao_Impl;
        if (this.managerShiftDao != null) {
            return this.managerShiftDao;
        }
        synchronized (this) {
            if (this.managerShiftDao == null) {
                this.managerShiftDao = new ManagerShiftDaoImpl(this);
            }
            managerShiftDao_Impl = this.managerShiftDao;
        }
        return managerShiftDao_Impl;
    }

    /**
     * Creates an OrderDao under the shared lock on the first call and hands it out as the OrderApi
     * interface.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public OrderApi getOrderApi() {
        OrderDao orderApi_Impl;
        if (this.orderApi != null) {
            return this.orderApi;
        }
        synchronized (this) {
            if (this.orderApi == null) {
                this.orderApi = new OrderDao(this);
            }
            orderApi_Impl = this.orderApi;
        }
        return orderApi_Impl;
    }

    /**
     * Builds and caches one OrderItemDao_Impl, returned as OrderItemDao.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public OrderItemDao getOrderItemDao() {
        OrderItemDao_Impl orderItemDao_Impl;
        if (this.orderItemDao != null) {
            return this.orderItemDao;
        }
        synchronized (this) {
            if (this.orderItemDao == null) {
                this.orderItemDao = new OrderItemDao_Impl(this);
            }
            orderItemDao_Impl = this.orderItemDao;
        }
        return orderItemDao_Impl;
    }

    /**
     * Builds and caches one ProductDaoImpl, returned as ProductDao.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ProductDao getProductDao() {
        ProductDaoImpl productDao_Impl;
        if (this.productDao != null) {
            return this.productDao;
        }
        synchronized (this) {
            if (this.productDao == null) {
                this.productDao = new ProductDaoImpl(this);
            }
            productDao_Impl = this.productDao;
        }
        return productDao_Impl;
    }

    /**
     * Caches one TableDao and hands it out as ReportDao.
     */
    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ReportDao getReportDao() {
        TableDao reportDao_Impl;
        if (this.reportDao != null) {
            return this.reportDao;
        }
        synchronized (this) {
            if (this.reportDao == null) {
                this.reportDao = new TableDao(this);
            }
            reportDao_Impl = this.reportDao;
        }
        return reportDao_Impl;
    }
}
