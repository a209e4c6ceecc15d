package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class OrderItemDao_Impl implements OrderItemDao {
    public final androidx.lifecycle.j converter = new androidx.lifecycle.j();
    public final h1.r_2 database;
    public final IncrementCountStatement incrementStatement;
    public final MarkPrintedStatement printedStatement;
    public final h1.i_2 insertAdapter;
    public final OrderItemDeleteAdapter deleteAdapter;

    public final class OrderItemInsertAdapter extends h1.i_2 {
        public OrderItemInsertAdapter(h1.r_2 database, int kind) {
            super(database, kind);
        }

        @Override
        public final String b() {
            // Nine positions, with id last. An id of 0 goes in as NULL through nullif, and a
            // conflicting row is replaced.
            return "INSERT OR REPLACE INTO `order_items` (`name`,`price`,`productId`,`count`,`orderId`,`creationDate`,`isPrinted`,`table_id`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void d(n1.f statement, Object obj) {
            // Bind positions must follow the column list in b(). Name and orderId are nullable;
            // price, productId, count and table_id are always bound as numbers.
            OrderItem orderItem = (OrderItem) obj;
            if (orderItem.getName() == null) {
                statement.y(1);
            } else {
                statement.g0(orderItem.getName(), 1);
            }
            statement.S(2, orderItem.getPrice());
            statement.S(3, orderItem.getProductId());
            statement.S(4, orderItem.getCount());
            if (orderItem.getOrderId() == null) {
                statement.y(5);
            } else {
                statement.S(5, orderItem.getOrderId().intValue());
            }
            androidx.lifecycle.j dateConverter = OrderItemDao_Impl.this.converter;
            Date creationDate = orderItem.getCreationDate();
            dateConverter.getClass();
            // The converted timestamp may be null. Column 6 then takes the null branch instead of
            // unboxing.
            Long timestamp = androidx.lifecycle.j.e(creationDate);
            if (timestamp == null) {
                statement.y(6);
            } else {
                statement.S(6, timestamp.longValue());
            }
            // Stored as 1 or 0. Readers treat any nonzero value as printed.
            statement.S(7, orderItem.isPrinted() ? 1L : 0L);
            statement.S(8, orderItem.getTableId());
            statement.S(9, orderItem.getId());
        }
    }

    @Override
    public final Object deleteItem(final OrderItem orderItem, ma.d_2<? super ia.i_2> continuation) {
        return h1.f.e(this.database, new Callable() {
            @Override
            public final Object call() {
                OrderItemDao_Impl.this.database.c();
                try {
                    OrderItemDao_Impl.this.deleteAdapter.e(orderItem);
                    OrderItemDao_Impl.this.database.q();
                    return ia.i_2.a;
                } finally {
                    OrderItemDao_Impl.this.database.m();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findUnprintedItem(int productId, int tableId, ma.d_2<? super OrderItem> continuation) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Matches only an unprinted item still on the open tab for this product and table. LIMIT 1
        // returns at most one row even if duplicates exist.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT * from order_items WHERE productId= ? and table_id=? and isPrinted = 0 and orderId is null LIMIT 1", 2);
        query.S(1, productId);
        query.S(2, tableId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return h1.f.f(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final OrderItem call() {
                Cursor cursor = androidx.activity.p_2.j(OrderItemDao_Impl.this.database, query, false);
                try {
                    int nameIndex = androidx.activity.n_2.g(cursor, "name");
                    int priceIndex = androidx.activity.n_2.g(cursor, "price");
                    int productIdIndex = androidx.activity.n_2.g(cursor, "productId");
                    int countIndex = androidx.activity.n_2.g(cursor, "count");
                    int orderIdIndex = androidx.activity.n_2.g(cursor, "orderId");
                    int creationDateIndex = androidx.activity.n_2.g(cursor, "creationDate");
                    int isPrintedIndex = androidx.activity.n_2.g(cursor, "isPrinted");
                    int tableIdIndex = androidx.activity.n_2.g(cursor, "table_id");
                    int idIndex = androidx.activity.n_2.g(cursor, "id");
                    // Stays null when nothing matches, so callers must handle a null item.
                    OrderItem orderItem = null;
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int price = cursor.getInt(priceIndex);
                        int itemProductId = cursor.getInt(productIdIndex);
                        int count = cursor.getInt(countIndex);
                        Integer orderId = cursor.isNull(orderIdIndex) ? null : Integer.valueOf(cursor.getInt(orderIdIndex));
                        Long creationDate = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
                        OrderItemDao_Impl.this.converter.getClass();
                        orderItem = new OrderItem(name, price, itemProductId, count, orderId, androidx.lifecycle.j.f(creationDate), cursor.getInt(isPrintedIndex) != 0, cursor.getInt(tableIdIndex), cursor.getInt(idIndex));
                    }
                    return orderItem;
                } finally {
                    // Runs even when reading a column throws, so the cursor is closed before
                    // query.g().
                    cursor.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getProductsWithDailySales(long sundaySaled, ma.d_2<? super List<Product>> continuation) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Both sides use integer division by 86,400,000 ms per day, so items match when they fall
        // on the same UTC day as sundaySaled. For example, every value from 172,800,000 to
        // 259,199,999 gives day 2. Only items with an orderId count.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT *, (Select Sum(count) FROM order_items WHERE order_items.productId=products.id and orderId is not null and creationDate / (1000 * 60 * 60 * 24)= (? / (1000 * 60 * 60 * 24))) as buyingCount from products", 1);
        query.S(1, sundaySaled);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return h1.f.f(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final List<Product> call() {
                Integer color;
                Integer count;
                Cursor cursor = androidx.activity.p_2.j(OrderItemDao_Impl.this.database, query, false);
                try {
                    int categoryIdIndex = androidx.activity.n_2.g(cursor, "category_id");
                    int nameIndex = androidx.activity.n_2.g(cursor, "name");
                    int colorIndex = androidx.activity.n_2.g(cursor, "color");
                    int imageIndex = androidx.activity.n_2.g(cursor, "image");
                    int photoIndex = androidx.activity.n_2.g(cursor, "photo");
                    int priceIndex = androidx.activity.n_2.g(cursor, "price");
                    int countIndex = androidx.activity.n_2.g(cursor, "count");
                    int buyingCountIndex = androidx.activity.n_2.g(cursor, "buyingCount");
                    int idIndex = androidx.activity.n_2.g(cursor, "id");
                    // Sized from the row count, which is one row per product here.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(categoryIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        } else {
                            color = Integer.valueOf(cursor.getInt(colorIndex));
                        }
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String photo = cursor.isNull(photoIndex) ? null : cursor.getString(photoIndex);
                        int price = cursor.getInt(priceIndex);
                        // The product's own count column is nullable, unlike the order item count.
                        if (cursor.isNull(countIndex)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(cursor.getInt(countIndex));
                        }
                        // Sum returns NULL when a product has no matching sales, so buyingCount is
                        // null rather than 0 for unsold products.
                        Integer buyingCount = cursor.isNull(buyingCountIndex) ? null : Integer.valueOf(cursor.getInt(buyingCountIndex));
                        int id = cursor.getInt(idIndex);
                        Product product = new Product(categoryId, name, color, image, photo, price, count, buyingCount, id);
                        arrayList.add(product);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.g();
                }
            }
        }, continuation);
    }

    public OrderItemDao_Impl(final h1.r_2 database) {
        this.database = database;
        this.insertAdapter = new OrderItemInsertAdapter(database, 1);
        this.deleteAdapter = new OrderItemDeleteAdapter(database);
        this.incrementStatement = new IncrementCountStatement(database);
        this.printedStatement = new MarkPrintedStatement(database);
    }

    @Override
    public final eb.d0_2 observeUnorderedCount(int tableId) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Sum yields NULL, not 0, when the table has no open items.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT Sum(count) FROM order_items where table_id = ? and orderId is null", 1);
        query.S(1, tableId);
        return h1.f.d(this.database, new String[]{"order_items"}, new ScalarIntQuery(this, query));
    }

    @Override
    public final eb.d0_2 observeUnorderedItems(int tableId) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Newest items come first. Items with a null creationDate sort last under SQLite's
        // descending order.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT * FROM order_items where table_id = ? and orderId is null order by creationDate desc", 1);
        query.S(1, tableId);
        return h1.f.d(this.database, new String[]{"order_items"}, new OrderItemsListQuery(this, query));
    }

    @Override
    public final Object insertItem(final OrderItem orderItem, ma.d_2<? super ia.i_2> continuation) {
        return h1.f.e(this.database, new Callable() {
            @Override
            public final Object call() {
                OrderItemDao_Impl.this.database.c();
                try {
                    OrderItemDao_Impl.this.insertAdapter.f(orderItem);
                    OrderItemDao_Impl.this.database.q();
                    return ia.i_2.a;
                } finally {
                    OrderItemDao_Impl.this.database.m();
                }
            }
        }, continuation);
    }

    @Override
    public final Object markPrinted(final int tableId, ma.d_2<? super ia.i_2> continuation) {
        return h1.f.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired and bound before c(). It is handed back with
                // c(acquire) only after m(), on every path.
                n1.f acquire = OrderItemDao_Impl.this.printedStatement.a();
                acquire.S(1, tableId);
                OrderItemDao_Impl.this.database.c();
                try {
                    acquire.u();
                    OrderItemDao_Impl.this.database.q();
                    return ia.i_2.a;
                } finally {
                    OrderItemDao_Impl.this.database.m();
                    OrderItemDao_Impl.this.printedStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getProductsWithLastMonthSales(ma.d_2<? super List<Product>> continuation) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Both month and year come from the same shifted date, so in January this compares against
        // December of the previous year. Both sides are in UTC. The CAST gives the left side
        // integer affinity, so text such as '03' on the right compares as 3.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT *, (Select Sum(count) FROM order_items WHERE order_items.productId=products.id and orderId is not null and CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now','start of month','-1 month')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now','start of month','-1 month')) ) as buyingCount from products", 0);
        return h1.f.f(this.database, false, new CancellationSignal(), new Callable<List<Product>>() {
            @Override
            public final List<Product> call() {
                Integer color;
                Integer count;
                Cursor cursor = androidx.activity.p_2.j(OrderItemDao_Impl.this.database, query, false);
                try {
                    int categoryIdIndex = androidx.activity.n_2.g(cursor, "category_id");
                    int nameIndex = androidx.activity.n_2.g(cursor, "name");
                    int colorIndex = androidx.activity.n_2.g(cursor, "color");
                    int imageIndex = androidx.activity.n_2.g(cursor, "image");
                    int photoIndex = androidx.activity.n_2.g(cursor, "photo");
                    int priceIndex = androidx.activity.n_2.g(cursor, "price");
                    int countIndex = androidx.activity.n_2.g(cursor, "count");
                    int buyingCountIndex = androidx.activity.n_2.g(cursor, "buyingCount");
                    int idIndex = androidx.activity.n_2.g(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(categoryIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        } else {
                            color = Integer.valueOf(cursor.getInt(colorIndex));
                        }
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String photo = cursor.isNull(photoIndex) ? null : cursor.getString(photoIndex);
                        int price = cursor.getInt(priceIndex);
                        if (cursor.isNull(countIndex)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(cursor.getInt(countIndex));
                        }
                        Integer buyingCount = cursor.isNull(buyingCountIndex) ? null : Integer.valueOf(cursor.getInt(buyingCountIndex));
                        int id = cursor.getInt(idIndex);
                        Product product = new Product(categoryId, name, color, image, photo, price, count, buyingCount, id);
                        arrayList.add(product);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override
    public final eb.d0_2 observeItemsByOrder(int orderId) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        final h1.w_2 query = h1.w_2.a_2.a("SELECT * FROM order_items where orderId=?", 1);
        query.S(1, orderId);
        return h1.f.d(this.database, new String[]{"order_items"}, new OrderItemsQuery(this, query));
    }

    @Override
    public final Object getProductsWithThisMonthSales(ma.d_2<? super List<Product>> continuation) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Same month-and-year test as the last-month query, but against the current UTC date.
        // Items with a null orderId are excluded.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT *, (Select Sum(count) FROM order_items WHERE order_items.productId=products.id and orderId is not null and CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now')) ) as buyingCount from products", 0);
        return h1.f.f(this.database, false, new CancellationSignal(), new Callable<List<Product>>() {
            @Override
            public final List<Product> call() {
                Integer color;
                Integer count;
                Cursor cursor = androidx.activity.p_2.j(OrderItemDao_Impl.this.database, query, false);
                try {
                    int categoryIdIndex = androidx.activity.n_2.g(cursor, "category_id");
                    int nameIndex = androidx.activity.n_2.g(cursor, "name");
                    int colorIndex = androidx.activity.n_2.g(cursor, "color");
                    int imageIndex = androidx.activity.n_2.g(cursor, "image");
                    int photoIndex = androidx.activity.n_2.g(cursor, "photo");
                    int priceIndex = androidx.activity.n_2.g(cursor, "price");
                    int countIndex = androidx.activity.n_2.g(cursor, "count");
                    int buyingCountIndex = androidx.activity.n_2.g(cursor, "buyingCount");
                    int idIndex = androidx.activity.n_2.g(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(categoryIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        } else {
                            color = Integer.valueOf(cursor.getInt(colorIndex));
                        }
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String photo = cursor.isNull(photoIndex) ? null : cursor.getString(photoIndex);
                        int price = cursor.getInt(priceIndex);
                        if (cursor.isNull(countIndex)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(cursor.getInt(countIndex));
                        }
                        Integer buyingCount = cursor.isNull(buyingCountIndex) ? null : Integer.valueOf(cursor.getInt(buyingCountIndex));
                        int id = cursor.getInt(idIndex);
                        Product product = new Product(categoryId, name, color, image, photo, price, count, buyingCount, id);
                        arrayList.add(product);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Object incrementCount(final int orderItemId, ma.d_2<? super ia.i_2> continuation) {
        return h1.f.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // Bound before c() and released after m(), even if the update throws.
                n1.f acquire = OrderItemDao_Impl.this.incrementStatement.a();
                acquire.S(1, orderItemId);
                OrderItemDao_Impl.this.database.c();
                try {
                    acquire.u();
                    OrderItemDao_Impl.this.database.q();
                    return ia.i_2.a;
                } finally {
                    OrderItemDao_Impl.this.database.m();
                    OrderItemDao_Impl.this.incrementStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getUnprintedItems(final int tableId, ma.d_2<? super List<OrderItem>> continuation) {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // Only open-tab items not yet printed, newest first. An empty list means there is nothing
        // new to print.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT * FROM order_items where table_id = ? and orderId is null and isPrinted = 0 order by creationDate desc", 1);
        query.S(1, tableId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return h1.f.f(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final List<OrderItem> call() {
                Cursor cursor = androidx.activity.p_2.j(OrderItemDao_Impl.this.database, query, false);
                try {
                    int nameIndex = androidx.activity.n_2.g(cursor, "name");
                    int priceIndex = androidx.activity.n_2.g(cursor, "price");
                    int productIdIndex = androidx.activity.n_2.g(cursor, "productId");
                    int countIndex = androidx.activity.n_2.g(cursor, "count");
                    int orderIdIndex = androidx.activity.n_2.g(cursor, "orderId");
                    int creationDateIndex = androidx.activity.n_2.g(cursor, "creationDate");
                    int isPrintedIndex = androidx.activity.n_2.g(cursor, "isPrinted");
                    int tableIdIndex = androidx.activity.n_2.g(cursor, "table_id");
                    int idIndex = androidx.activity.n_2.g(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int price = cursor.getInt(priceIndex);
                        int productId = cursor.getInt(productIdIndex);
                        int count = cursor.getInt(countIndex);
                        Integer orderId = cursor.isNull(orderIdIndex) ? null : Integer.valueOf(cursor.getInt(orderIdIndex));
                        Long creationDate = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
                        OrderItemDao_Impl.this.converter.getClass();
                        arrayList.add(new OrderItem(name, price, productId, count, orderId, androidx.lifecycle.j.f(creationDate), cursor.getInt(isPrintedIndex) != 0, cursor.getInt(tableIdIndex), cursor.getInt(idIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.g();
                }
            }
        }, continuation);
    }
}
