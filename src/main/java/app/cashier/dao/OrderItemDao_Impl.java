/*
 * Implements OrderItemDao over Room for the order_items table and for product sales reports. Each
 * write (insert, delete, increment, mark printed) runs inside a transaction on Room's coroutine
 * executor, through either an entity adapter or a shared statement that is acquired, bound,
 * executed and released. One-shot reads acquire a pooled RoomSQLiteQuery, map each cursor row into
 * an OrderItem or Product, and close the cursor and release the query in finally. The observe
 * methods instead return Flows that run their query again on every change to order_items. Several
 * queries touch only rows whose orderId is null, while the sales reports count only rows whose
 * orderId is set.
 */
package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class OrderItemDao_Impl implements OrderItemDao {
    /**
     * Used by the insert adapter and by the row mappers to convert creationDate between Date and
     * the stored long. As a field initializer it is already set before the constructor builds the
     * adapter that reads it.
     */
    public final DateConverter converter = new DateConverter();
    public final RoomDatabase database;
    /**
     * The shared statements are reused across calls. Each use acquires a statement and must
     * release it afterwards, so the cached one can be handed out again.
     */
    public final IncrementCountStatement incrementStatement;
    public final MarkPrintedStatement printedStatement;
    /**
     * Declared as the base type but holds an OrderItemInsertAdapter. Because that adapter is an
     * inner class, it reads this DAO's converter while binding.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final OrderItemDeleteAdapter deleteAdapter;

    /**
     * Not static, so bind can reach the enclosing DAO's converter for creationDate. It can only be
     * created from an OrderItemDao_Impl instance, as the constructor does.
     */
    public final class OrderItemInsertAdapter extends EntityInsertionAdapter {
        public OrderItemInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // INSERT OR REPLACE combined with nullif(?, 0) on id: an item with id 0 gets a new
            // rowid, while a nonzero id replaces any existing row with that id. For example,
            // inserting id 12 again with a new count overwrites row 12.
            return "INSERT OR REPLACE INTO `order_items` (`name`,`price`,`productId`,`count`,`orderId`,`creationDate`,`isPrinted`,`table_id`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            // Bind positions must follow the column list in createQuery(). Name and orderId are nullable;
            // price, productId, count and table_id are always bound as numbers.
            OrderItem orderItem = (OrderItem) obj;
            if (orderItem.getName() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, orderItem.getName());
            }
            statement.bindLong(2, orderItem.getPrice());
            statement.bindLong(3, orderItem.getProductId());
            statement.bindLong(4, orderItem.getCount());
            if (orderItem.getOrderId() == null) {
                statement.bindNull(5);
            } else {
                // orderId is unboxed only after the null check, so a null orderId is stored as SQL
                // NULL instead of throwing.
                statement.bindLong(5, orderItem.getOrderId().intValue());
            }
            DateConverter dateConverter = OrderItemDao_Impl.this.converter;
            Date creationDate = orderItem.getCreationDate();
            // getClass() throws NullPointerException if converter is null. The conversion on the
            // next line is a static call and does not use the instance.
            dateConverter.getClass();
            Long timestamp = DateConverter.dateToTimestamp(creationDate);
            // A null timestamp is stored as NULL. The daily and monthly sales subqueries then
            // never match that row, because a comparison with NULL is not true.
            if (timestamp == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, timestamp.longValue());
            }
            // SQLite has no boolean type, so true is stored as 1 and false as 0. The row mappers
            // turn it back into a boolean with != 0.
            statement.bindLong(7, orderItem.isPrinted() ? 1L : 0L);
            statement.bindLong(8, orderItem.getTableId());
            statement.bindLong(9, orderItem.getId());
        }
    }

    /**
     * Removes the row with orderItem's id inside a transaction. If no row has that id, nothing is
     * deleted and the call still completes with Unit.
     */
    @Override
    public final Object deleteItem(final OrderItem orderItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                OrderItemDao_Impl.this.database.beginTransaction();
                try {
                    OrderItemDao_Impl.this.deleteAdapter.handle(orderItem);
                    OrderItemDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderItemDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Finds one row for the given product on the given table that is neither printed nor tied to
     * an order. It resumes with that OrderItem, or with null when no row matches.
     */
    @Override
    public final Object findUnprintedItem(int productId, int tableId, Continuation<? super OrderItem> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // LIMIT 1 with no ORDER BY, so when several rows match, SQLite decides which one comes
        // back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from order_items WHERE productId= ? and table_id=? and isPrinted = 0 and orderId is null LIMIT 1", 2);
        // Both arguments are bound before the Callable is created, so the query is complete when
        // it reaches the executor.
        query.bindLong(1, productId);
        query.bindLong(2, tableId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false makes this a plain read outside a transaction. The CancellationSignal lets Room
        // cancel the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final OrderItem call() {
                Cursor cursor = DBUtil.query(OrderItemDao_Impl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is missing, and the finally block
                    // still cleans up in that case.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                    int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
                    int isPrintedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrinted");
                    int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "table_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    OrderItem orderItem = null;
                    // moveToFirst returns false on an empty result, which leaves orderItem null.
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int price = cursor.getInt(priceIndex);
                        int itemProductId = cursor.getInt(productIdIndex);
                        int count = cursor.getInt(countIndex);
                        Integer orderId = cursor.isNull(orderIdIndex) ? null : Integer.valueOf(cursor.getInt(orderIdIndex));
                        Long creationDate = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
                        OrderItemDao_Impl.this.converter.getClass();
                        // isPrinted is read back with != 0, so any nonzero stored value counts as
                        // printed.
                        orderItem = new OrderItem(name, price, itemProductId, count, orderId, DateConverter.fromTimestamp(creationDate), cursor.getInt(isPrintedIndex) != 0, cursor.getInt(tableIdIndex), cursor.getInt(idIndex));
                    }
                    return orderItem;
                } finally {
                    // Runs even when reading a column throws, so the cursor is closed before
                    // query.release().
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every product, each with buyingCount set to the sum of ordered item counts whose
     * creationDate falls in the same day bucket as sundaySaled.
     */
    @Override
    public final Object getProductsWithDailySales(long sundaySaled, Continuation<? super List<Product>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Both sides are divided by 1000*60*60*24 = 86,400,000 using integer arithmetic. For
        // example, 172,800,000 and 259,199,999 both fall in bucket 2 and match, while 259,200,000
        // falls in bucket 3. Only rows with an orderId are summed, and a product with no such rows
        // gets NULL from Sum.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, (Select Sum(count) FROM order_items WHERE order_items.productId=products.id and orderId is not null and creationDate / (1000 * 60 * 60 * 24)= (? / (1000 * 60 * 60 * 24))) as buyingCount from products", 1);
        query.bindLong(1, sundaySaled);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final List<Product> call() {
                Integer color;
                Integer count;
                Cursor cursor = DBUtil.query(OrderItemDao_Impl.this.database, query, false, null);
                try {
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    // This count comes from the products row selected by SELECT *, not from the
                    // summed buyingCount column.
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int buyingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyingCount");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is sized to the row count up front, so adding each product does not
                    // grow it.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row. An
                    // empty result yields an empty list, never null.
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
                        // buyingCount is null when the product had no matching sales, since Sum
                        // over no rows is NULL. It is kept as null, not turned into 0.
                        Integer buyingCount = cursor.isNull(buyingCountIndex) ? null : Integer.valueOf(cursor.getInt(buyingCountIndex));
                        int id = cursor.getInt(idIndex);
                        Product product = new Product(categoryId, name, color, image, photo, price, count, buyingCount, id);
                        arrayList.add(product);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and returning the query to Room's pool happen even if
                    // mapping a row throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds the adapters and shared statements on the given database. converter is already set by
     * its initializer, so the inner insert adapter can use it from the start.
     */
    public OrderItemDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new OrderItemInsertAdapter(database);
        this.deleteAdapter = new OrderItemDeleteAdapter(database);
        this.incrementStatement = new IncrementCountStatement(database);
        this.printedStatement = new MarkPrintedStatement(database);
    }

    @Override
    public final Flow observeUnorderedCount(int tableId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Sum over no rows is NULL, so a table with no items lacking an orderId gives NULL here
        // rather than 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT Sum(count) FROM order_items where table_id = ? and orderId is null", 1);
        query.bindLong(1, tableId);
        // ScalarIntQuery receives this query, and the flow calls it again on each change to
        // order_items.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"order_items"}, new ScalarIntQuery(this, query));
    }

    @Override
    public final Flow observeUnorderedItems(int tableId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Newest items come first by creationDate. Rows with a NULL creationDate sort last,
        // because SQLite treats NULL as the smallest value in descending order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM order_items where table_id = ? and orderId is null order by creationDate desc", 1);
        query.bindLong(1, tableId);
        // Only order_items is watched, so changes in other tables do not produce a new list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"order_items"}, new OrderItemsListQuery(this, query));
    }

    /**
     * Inserts or replaces the item inside a transaction through the insert adapter. An id of 0
     * produces a new row.
     */
    @Override
    public final Object insertItem(final OrderItem orderItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                OrderItemDao_Impl.this.database.beginTransaction();
                try {
                    OrderItemDao_Impl.this.insertAdapter.insert(orderItem);
                    OrderItemDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderItemDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Marks all of a table's items that have no orderId as printed in one statement. If the update
     * throws, setTransactionSuccessful is skipped and the transaction ends without committing the
     * change.
     */
    @Override
    public final Object markPrinted(final int tableId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired and bound before beginTransaction(). It is handed back with
                // release(acquire) only after endTransaction(), on every path.
                SupportSQLiteStatement acquire = OrderItemDao_Impl.this.printedStatement.acquire();
                acquire.bindLong(1, tableId);
                OrderItemDao_Impl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of changed rows, and that number is
                    // discarded here. Zero matches still completes normally.
                    acquire.executeUpdateDelete();
                    OrderItemDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderItemDao_Impl.this.database.endTransaction();
                    OrderItemDao_Impl.this.printedStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Same shape as the daily report, but the subquery compares the month and year of creationDate
     * against those of the month before the current one.
     */
    @Override
    public final Object getProductsWithLastMonthSales(Continuation<? super List<Product>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // creationDate/1000 is read as Unix seconds. Each left side is CAST to int while each
        // right side is strftime text, so SQLite applies numeric affinity and compares, e.g., 3
        // and '03' as equal. The year check keeps the same month of other years out, and when the
        // current month is 1 the previous month is 12 of the year before. Both 'now' and
        // 'unixepoch' are UTC.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, (Select Sum(count) FROM order_items WHERE order_items.productId=products.id and orderId is not null and CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now','start of month','-1 month')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now','start of month','-1 month')) ) as buyingCount from products", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Product>>() {
            @Override
            public final List<Product> call() {
                Integer color;
                Integer count;
                Cursor cursor = DBUtil.query(OrderItemDao_Impl.this.database, query, false, null);
                try {
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int buyingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyingCount");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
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
                        // Same mapping as the daily report. A product with no sales in that month
                        // gets a null buyingCount.
                        Integer buyingCount = cursor.isNull(buyingCountIndex) ? null : Integer.valueOf(cursor.getInt(buyingCountIndex));
                        int id = cursor.getInt(idIndex);
                        Product product = new Product(categoryId, name, color, image, photo, price, count, buyingCount, id);
                        arrayList.add(product);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits all items tied to the given orderId, in no set order, and emits again after every
     * write to order_items.
     */
    @Override
    public final Flow observeItemsByOrder(int orderId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // orderId=? never matches NULL, so items without an order are never included.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM order_items where orderId=?", 1);
        query.bindLong(1, orderId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"order_items"}, new OrderItemsQuery(this, query));
    }

    /**
     * Same as the last-month report, but compares against date('now'), so buyingCount sums ordered
     * items whose creationDate falls in the current UTC month and year.
     */
    @Override
    public final Object getProductsWithThisMonthSales(Continuation<? super List<Product>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, (Select Sum(count) FROM order_items WHERE order_items.productId=products.id and orderId is not null and CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now')) ) as buyingCount from products", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Product>>() {
            @Override
            public final List<Product> call() {
                Integer color;
                Integer count;
                Cursor cursor = DBUtil.query(OrderItemDao_Impl.this.database, query, false, null);
                try {
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int buyingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyingCount");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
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
                    // An empty products table gives an empty list, not null.
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Adds 1 to the item's count only while its orderId is null. An id that matches nothing, or an
     * item already on an order, leaves the database unchanged and the call still completes.
     */
    @Override
    public final Object incrementCount(final int orderItemId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Bound before beginTransaction() and released after endTransaction(), even if the update throws.
                SupportSQLiteStatement acquire = OrderItemDao_Impl.this.incrementStatement.acquire();
                acquire.bindLong(1, orderItemId);
                OrderItemDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    OrderItemDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderItemDao_Impl.this.database.endTransaction();
                    OrderItemDao_Impl.this.incrementStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * One-shot list of a table's items that are neither printed nor on an order, newest
     * creationDate first. The list is empty when nothing matches.
     */
    @Override
    public final Object getUnprintedItems(final int tableId, Continuation<? super List<OrderItem>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM order_items where table_id = ? and orderId is null and isPrinted = 0 order by creationDate desc", 1);
        query.bindLong(1, tableId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final List<OrderItem> call() {
                Cursor cursor = DBUtil.query(OrderItemDao_Impl.this.database, query, false, null);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                    int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
                    int isPrintedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrinted");
                    int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "table_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int price = cursor.getInt(priceIndex);
                        int productId = cursor.getInt(productIdIndex);
                        int count = cursor.getInt(countIndex);
                        Integer orderId = cursor.isNull(orderIdIndex) ? null : Integer.valueOf(cursor.getInt(orderIdIndex));
                        // creationDate is read as a long only when the column is not NULL, so a
                        // NULL column reaches fromTimestamp as null instead of 0.
                        Long creationDate = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
                        OrderItemDao_Impl.this.converter.getClass();
                        arrayList.add(new OrderItem(name, price, productId, count, orderId, DateConverter.fromTimestamp(creationDate), cursor.getInt(isPrintedIndex) != 0, cursor.getInt(tableIdIndex), cursor.getInt(idIndex)));
                    }
                    return arrayList;
                } finally {
                    // Same cleanup as the other reads: the cursor is closed, then the pooled query
                    // is released, on every path.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
