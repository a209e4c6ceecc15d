package com.cyvelin.cashier.model.local;

import android.content.Context;

import androidx.activity.p_2;

import h1.g_2;
import h1.m_2;
import h1.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l1.a_2;

import o1.c_2;

import kotlin.jvm.internal.Intrinsics;

import app.cashier.dao.CategoryDao;
import app.cashier.dao.CategoryDao_Impl;
import app.cashier.dao.DriverDao;
import dao.DriverDao_Impl;
import app.cashier.dao.ExpenseDao;
import dao.ExpenseDao_Impl;
import app.cashier.dao.ManagerShiftDao;
import dao.ManagerShiftDao_Impl;
import app.cashier.dao.OrderApi;
import dao.OrderApi_Impl;
import app.cashier.dao.OrderItemDao;
import app.cashier.dao.OrderItemDao_Impl;
import app.cashier.dao.ProductDao;
import dao.ProductDao_Impl;
import app.cashier.dao.ReportDao;
import dao.ReportDao_Impl;
import app.cashier.dao.UserFlowDao;
import dao.UserFlowDao_Impl;

/**
 * Table names, column definitions and the identity hash appear in several places below: the table
 * list, the DDL, the drop list and the expected-schema checks. A schema change must touch every
 * one of them together, or the check at open fails.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile because each getter reads its field outside the lock. Without it, another thread
     * could see a non-null reference to a DAO whose construction it has not yet observed.
     */
    public volatile CategoryDao_Impl categoryDao;
    public volatile ProductDao_Impl productDao;
    public volatile OrderItemDao_Impl orderItemDao;
    public volatile ReportDao_Impl reportDao;
    public volatile OrderApi_Impl orderApi;
    public volatile UserFlowDao_Impl userFlowDao;
    public volatile ExpenseDao_Impl expenseDao;
    public volatile ManagerShiftDao_Impl managerShiftDao;
    public volatile DriverDao_Impl driverDao;

    @Override // h1.r_2
    public List g(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new i1.a_2[0]);
    }

    @Override // h1.r_2
    public m_2 e() {
        // The ten names here must be the same set as the tables created in a() and dropped in b().
        return new m_2(this, new HashMap(0), new HashMap(0), "categories", "products", "order_items", "tables", "orders", "users", "expenses", "managers", "shifts", "drivers");
    }

    @Override // h1.r_2
    public n1.c_2 f(g_2 config) {
        v_2 openHelper = new v_2(config, new v_2.a_2(11) {
            @Override // h1.v_2.a_2
            public void b(c_2 db) {
                db.o("DROP TABLE IF EXISTS `categories`");
                db.o("DROP TABLE IF EXISTS `products`");
                db.o("DROP TABLE IF EXISTS `order_items`");
                db.o("DROP TABLE IF EXISTS `tables`");
                db.o("DROP TABLE IF EXISTS `orders`");
                db.o("DROP TABLE IF EXISTS `users`");
                db.o("DROP TABLE IF EXISTS `expenses`");
                db.o("DROP TABLE IF EXISTS `managers`");
                db.o("DROP TABLE IF EXISTS `shifts`");
                db.o("DROP TABLE IF EXISTS `drivers`");
                List callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override // h1.v_2.a_2
            public void c(c_2 db) {
                List callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override // h1.v_2.a_2
            public void d(c_2 db) {
                AppDatabase_Impl.this.a = db;
                db.o("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.n(db);
                List callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // h1.v_2.a_2
            public void a(c_2 db) {
                db.o("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `color` INTEGER, `image` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // With foreign keys on, ON DELETE NO ACTION makes deleting a category that still
                // has products fail instead of removing or orphaning them. category_id is NOT
                // NULL, so every product must name a category.
                db.o("CREATE TABLE IF NOT EXISTS `products` (`category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` INTEGER, `image` TEXT, `photo` TEXT, `price` INTEGER NOT NULL, `count` INTEGER, `buyingCount` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.o("CREATE INDEX IF NOT EXISTS `index_products_category_id` ON `products` (`category_id`)");
                // order_items, orders and shifts hold ids of other tables (productId, orderId,
                // table_id, tableId, userId, managerId, driverId) without FOREIGN KEY clauses. The
                // database does not check those references.
                db.o("CREATE TABLE IF NOT EXISTS `order_items` (`name` TEXT NOT NULL, `price` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `orderId` INTEGER, `creationDate` INTEGER, `isPrinted` INTEGER NOT NULL, `table_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `tables` (`isFull` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `orders` (`tableId` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `userId` INTEGER, `orderType` INTEGER, `managerId` INTEGER, `driverId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `users` (`name` TEXT, `phone` TEXT, `location` TEXT, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // No two users may share the same non-null phone, so a duplicate insert fails.
                // SQLite treats NULLs as distinct here, so any number of users may have no phone.
                db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_phone` ON `users` (`phone`)");
                db.o("CREATE TABLE IF NOT EXISTS `expenses` (`amount` INTEGER NOT NULL, `name` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `managers` (`name` TEXT NOT NULL, `password` TEXT NOT NULL, `permissions` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `shifts` (`startTime` INTEGER NOT NULL, `endTime` INTEGER, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `drivers` (`name` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table keeps exactly one row because INSERT OR REPLACE overwrites the
                // row with the same id. Its hash must equal the first string passed to v_2 after
                // this callback; change both together.
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d43a3736362ecc44b10447957079453')");
            }

            @Override // h1.v_2.a_2
            public void e() {
            }

            @Override // h1.v_2.a_2
            public void f(c_2 db) {
                p_2.e(db);
            }

            @Override // h1.v_2.a_2
            public v_2.b_2 g(c_2 db) {
                // Map capacities equal each table's column count; they only pre-size the maps.
                HashMap hashMap = new HashMap(4);
                hashMap.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap.put("color", new a_2.a_3("color", "INTEGER", false, 0, null, 1));
                hashMap.put("image", new a_2.a_3("image", "TEXT", false, 0, null, 1));
                hashMap.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                a_2 a_2Var = new a_2("categories", hashMap, hashSet, hashSet2);
                a_2 a_2Var2 = a_2.a(db, "categories");
                if (!a_2Var.equals(a_2Var2)) {
                    return new v_2.b_2("categories(com.cyvelin.cashier.model.local.models.Category).\n Expected:\n" + a_2Var + "\n Found:\n" + a_2Var2, false);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("category_id", new a_2.a_3("category_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap2.put("color", new a_2.a_3("color", "INTEGER", false, 0, null, 1));
                hashMap2.put("image", new a_2.a_3("image", "TEXT", false, 0, null, 1));
                hashMap2.put("photo", new a_2.a_3("photo", "TEXT", false, 0, null, 1));
                hashMap2.put("price", new a_2.a_3("price", "INTEGER", true, 0, null, 1));
                hashMap2.put("count", new a_2.a_3("count", "INTEGER", false, 0, null, 1));
                hashMap2.put("buyingCount", new a_2.a_3("buyingCount", "INTEGER", false, 0, null, 1));
                hashMap2.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(1);
                // Must match the FOREIGN KEY clause in the products DDL: table, both actions, and
                // the column lists in order.
                hashSet3.add(new a_2.b_2("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
                HashSet hashSet4 = new HashSet(1);
                // The false here matches the plain CREATE INDEX on category_id; the users index
                // below passes true for its CREATE UNIQUE INDEX.
                hashSet4.add(new a_2.d_2("index_products_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
                a_2 a_2Var3 = new a_2("products", hashMap2, hashSet3, hashSet4);
                a_2 a_2Var4 = a_2.a(db, "products");
                if (!a_2Var3.equals(a_2Var4)) {
                    return new v_2.b_2("products(com.cyvelin.cashier.model.local.models.Product).\n Expected:\n" + a_2Var3 + "\n Found:\n" + a_2Var4, false);
                }
                HashMap hashMap3 = new HashMap(9);
                hashMap3.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap3.put("price", new a_2.a_3("price", "INTEGER", true, 0, null, 1));
                hashMap3.put("productId", new a_2.a_3("productId", "INTEGER", true, 0, null, 1));
                hashMap3.put("count", new a_2.a_3("count", "INTEGER", true, 0, null, 1));
                hashMap3.put("orderId", new a_2.a_3("orderId", "INTEGER", false, 0, null, 1));
                hashMap3.put("creationDate", new a_2.a_3("creationDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("isPrinted", new a_2.a_3("isPrinted", "INTEGER", true, 0, null, 1));
                hashMap3.put("table_id", new a_2.a_3("table_id", "INTEGER", true, 0, null, 1));
                hashMap3.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                // order_items declares neither foreign keys nor indexes, so both expected sets
                // stay empty. Adding either to the DDL requires adding it here.
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                a_2 a_2Var5 = new a_2("order_items", hashMap3, hashSet5, hashSet6);
                a_2 a_2Var6 = a_2.a(db, "order_items");
                if (!a_2Var5.equals(a_2Var6)) {
                    return new v_2.b_2("order_items(com.cyvelin.cashier.model.local.models.OrderItem).\n Expected:\n" + a_2Var5 + "\n Found:\n" + a_2Var6, false);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("isFull", new a_2.a_3("isFull", "INTEGER", true, 0, null, 1));
                hashMap4.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                a_2 a_2Var7 = new a_2("tables", hashMap4, hashSet7, hashSet8);
                a_2 a_2Var8 = a_2.a(db, "tables");
                if (!a_2Var7.equals(a_2Var8)) {
                    return new v_2.b_2("tables(com.cyvelin.cashier.model.local.models.Table).\n Expected:\n" + a_2Var7 + "\n Found:\n" + a_2Var8, false);
                }
                HashMap hashMap5 = new HashMap(8);
                hashMap5.put("tableId", new a_2.a_3("tableId", "INTEGER", true, 0, null, 1));
                hashMap5.put("totalPrice", new a_2.a_3("totalPrice", "INTEGER", true, 0, null, 1));
                hashMap5.put("creationDate", new a_2.a_3("creationDate", "INTEGER", true, 0, null, 1));
                hashMap5.put("userId", new a_2.a_3("userId", "INTEGER", false, 0, null, 1));
                hashMap5.put("orderType", new a_2.a_3("orderType", "INTEGER", false, 0, null, 1));
                hashMap5.put("managerId", new a_2.a_3("managerId", "INTEGER", false, 0, null, 1));
                hashMap5.put("driverId", new a_2.a_3("driverId", "INTEGER", false, 0, null, 1));
                hashMap5.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                a_2 a_2Var9 = new a_2("orders", hashMap5, hashSet9, hashSet10);
                a_2 a_2Var10 = a_2.a(db, "orders");
                if (!a_2Var9.equals(a_2Var10)) {
                    return new v_2.b_2("orders(com.cyvelin.cashier.model.local.models.Order).\n Expected:\n" + a_2Var9 + "\n Found:\n" + a_2Var10, false);
                }
                HashMap hashMap6 = new HashMap(5);
                hashMap6.put("name", new a_2.a_3("name", "TEXT", false, 0, null, 1));
                hashMap6.put("phone", new a_2.a_3("phone", "TEXT", false, 0, null, 1));
                hashMap6.put("location", new a_2.a_3("location", "TEXT", false, 0, null, 1));
                hashMap6.put("creationDate", new a_2.a_3("creationDate", "INTEGER", true, 0, null, 1));
                hashMap6.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(1);
                // Unique flag set to match CREATE UNIQUE INDEX on users.phone.
                hashSet12.add(new a_2.d_2("index_users_phone", true, Arrays.asList("phone"), Arrays.asList("ASC")));
                a_2 a_2Var11 = new a_2("users", hashMap6, hashSet11, hashSet12);
                a_2 a_2Var12 = a_2.a(db, "users");
                if (!a_2Var11.equals(a_2Var12)) {
                    return new v_2.b_2("users(com.cyvelin.cashier.model.local.models.User).\n Expected:\n" + a_2Var11 + "\n Found:\n" + a_2Var12, false);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("amount", new a_2.a_3("amount", "INTEGER", true, 0, null, 1));
                hashMap7.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap7.put("creationDate", new a_2.a_3("creationDate", "INTEGER", true, 0, null, 1));
                hashMap7.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                a_2 a_2Var13 = new a_2("expenses", hashMap7, hashSet13, hashSet14);
                a_2 a_2Var14 = a_2.a(db, "expenses");
                if (!a_2Var13.equals(a_2Var14)) {
                    return new v_2.b_2("expenses(com.cyvelin.cashier.model.local.models.Expense).\n Expected:\n" + a_2Var13 + "\n Found:\n" + a_2Var14, false);
                }
                HashMap hashMap8 = new HashMap(7);
                hashMap8.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap8.put("password", new a_2.a_3("password", "TEXT", true, 0, null, 1));
                hashMap8.put("permissions", new a_2.a_3("permissions", "TEXT", true, 0, null, 1));
                hashMap8.put("isActive", new a_2.a_3("isActive", "INTEGER", true, 0, null, 1));
                hashMap8.put("isAdmin", new a_2.a_3("isAdmin", "INTEGER", true, 0, null, 1));
                hashMap8.put("creationDate", new a_2.a_3("creationDate", "INTEGER", true, 0, null, 1));
                hashMap8.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                a_2 a_2Var15 = new a_2("managers", hashMap8, hashSet15, hashSet16);
                a_2 a_2Var16 = a_2.a(db, "managers");
                if (!a_2Var15.equals(a_2Var16)) {
                    return new v_2.b_2("managers(com.cyvelin.cashier.model.local.models.Manager).\n Expected:\n" + a_2Var15 + "\n Found:\n" + a_2Var16, false);
                }
                HashMap hashMap9 = new HashMap(4);
                hashMap9.put("startTime", new a_2.a_3("startTime", "INTEGER", true, 0, null, 1));
                hashMap9.put("endTime", new a_2.a_3("endTime", "INTEGER", false, 0, null, 1));
                hashMap9.put("userId", new a_2.a_3("userId", "INTEGER", true, 0, null, 1));
                hashMap9.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                a_2 a_2Var17 = new a_2("shifts", hashMap9, hashSet17, hashSet18);
                a_2 a_2Var18 = a_2.a(db, "shifts");
                if (!a_2Var17.equals(a_2Var18)) {
                    return new v_2.b_2("shifts(com.cyvelin.cashier.model.local.models.Shift).\n Expected:\n" + a_2Var17 + "\n Found:\n" + a_2Var18, false);
                }
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap10.put("creationDate", new a_2.a_3("creationDate", "INTEGER", true, 0, null, 1));
                hashMap10.put("id", new a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                a_2 a_2Var19 = new a_2("drivers", hashMap10, hashSet19, hashSet20);
                a_2 a_2Var20 = a_2.a(db, "drivers");
                if (!a_2Var19.equals(a_2Var20)) {
                    return new v_2.b_2("drivers(com.cyvelin.cashier.model.local.models.Driver).\n Expected:\n" + a_2Var19 + "\n Found:\n" + a_2Var20, false);
                }
                // Reached only when all ten tables matched; a null message with true marks
                // success.
                return new v_2.b_2(null, true);
            }
        }, "6d43a3736362ecc44b10447957079453", "dca418f1a2f0720034b21b92197cbf17");
        Context context = config.a;
        Intrinsics.checkNotNullParameter(context, "context");
        String str = config.b;
        // Wraps the open helper built above together with config's context and config.b, and
        // passes them to config.c.b; its result is the helper this method returns.
        n1.c_2.b_2 configuration = new n1.c_2.b_2(context, str, openHelper, false);
        return config.c.b(configuration);
    }

    @Override // h1.r_2
    public Map<Class<?>, List<Class<?>>> j() {
        // One entry per DAO interface, each with an empty list. A new getter on AppDatabase should
        // get a matching entry here.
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

    @Override // h1.r_2
    public Set<Class<Object>> i() {
        return new HashSet();
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public UserFlowDao getUserFlowDao() {
        // Lazily creates one DAO per database with double-checked locking. The unsynchronized read
        // is the fast path once the field is set. The second null check inside the lock stops two
        // racing threads from each building an instance. The local copy returns the value read
        // under the lock. This is correct only because the field is volatile.
        UserFlowDao_Impl userFlowDao_Impl;
        if (this.userFlowDao != null) {
            return this.userFlowDao;
        }
        synchronized (this) {
            if (this.userFlowDao == null) {
                this.userFlowDao = new UserFlowDao_Impl(this);
            }
            userFlowDao_Impl = this.userFlowDao;
        }
        return userFlowDao_Impl;
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public CategoryDao getCategoryDao() {
        // Same double-checked lazy creation as getUserFlowDao.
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

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public DriverDao getDriverDao() {
        // Same double-checked lazy creation as getUserFlowDao.
        DriverDao_Impl driverDao_Impl;
        if (this.driverDao != null) {
            return this.driverDao;
        }
        synchronized (this) {
            if (this.driverDao == null) {
                this.driverDao = new DriverDao_Impl(this);
            }
            driverDao_Impl = this.driverDao;
        }
        return driverDao_Impl;
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ExpenseDao getExpenseDao() {
        // Same double-checked lazy creation as getUserFlowDao.
        ExpenseDao_Impl expenseDao_Impl;
        if (this.expenseDao != null) {
            return this.expenseDao;
        }
        synchronized (this) {
            if (this.expenseDao == null) {
                this.expenseDao = new ExpenseDao_Impl(this);
            }
            expenseDao_Impl = this.expenseDao;
        }
        return expenseDao_Impl;
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ManagerShiftDao getManagerShiftDao() {
        // Same double-checked lazy creation as getUserFlowDao.
        ManagerShiftDao_Impl managerShiftDao_Impl;
        if (this.managerShiftDao != null) {
            return this.managerShiftDao;
        }
        synchronized (this) {
            if (this.managerShiftDao == null) {
                this.managerShiftDao = new ManagerShiftDao_Impl(this);
            }
            managerShiftDao_Impl = this.managerShiftDao;
        }
        return managerShiftDao_Impl;
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public OrderApi getOrderApi() {
        // Same double-checked lazy creation as getUserFlowDao.
        OrderApi_Impl orderApi_Impl;
        if (this.orderApi != null) {
            return this.orderApi;
        }
        synchronized (this) {
            if (this.orderApi == null) {
                this.orderApi = new OrderApi_Impl(this);
            }
            orderApi_Impl = this.orderApi;
        }
        return orderApi_Impl;
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public OrderItemDao getOrderItemDao() {
        // Same double-checked lazy creation as getUserFlowDao.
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

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ProductDao getProductDao() {
        // Same double-checked lazy creation as getUserFlowDao.
        ProductDao_Impl productDao_Impl;
        if (this.productDao != null) {
            return this.productDao;
        }
        synchronized (this) {
            if (this.productDao == null) {
                this.productDao = new ProductDao_Impl(this);
            }
            productDao_Impl = this.productDao;
        }
        return productDao_Impl;
    }

    @Override // com.cyvelin.cashier.model.local.AppDatabase
    public ReportDao getReportDao() {
        // Same double-checked lazy creation as getUserFlowDao.
        ReportDao_Impl reportDao_Impl;
        if (this.reportDao != null) {
            return this.reportDao;
        }
        synchronized (this) {
            if (this.reportDao == null) {
                this.reportDao = new ReportDao_Impl(this);
            }
            reportDao_Impl = this.reportDao;
        }
        return reportDao_Impl;
    }
}
