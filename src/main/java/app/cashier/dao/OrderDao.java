/*
 * Reads and writes orders, order items and users in a Room database, and computes per-day and
 * per-month order counts, sales sums and averages from the orders table. Inserts go through two
 * EntityInsertionAdapter instances built in the constructor. Single-statement updates go through
 * shared statements that are acquired, bound, run inside a transaction and then released. Several
 * writes are handed, together with this DAO, to small task or function classes;
 * OrderItemDeleteTask and OrderItemMoveTask use its public __db and statement fields to run their
 * own transactions. The SQL treats creationDate as milliseconds since the epoch and cuts days and
 * months at UTC boundaries.
 */
package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.tuples.DailyStatsTuple;
import app.tuples.OrderWithItems;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the orders, order_items and users tables. Methods taking a Continuation pass
 * their work to CoroutinesRoom.execute or RoomDatabaseKt.withTransaction and return what that returns. getOrderById,
 * updateOrderTotalPrice and fillOrderItems run on the calling thread, and the first two must not
 * be called on the main thread.
 */
public final class OrderDao implements OrderApi {

    /**
     * The database behind every statement, query and transaction in this class.
     * OrderItemDeleteTask and OrderItemMoveTask reach it through this field to begin and end their
     * transactions.
     */
    public final RoomDatabase __db;
    /**
     * Both inserters are raw EntityInsertionAdapter instances whose bind casts the entity back to
     * User or Order, so passing the wrong model type fails with ClassCastException when the row is
     * bound.
     */
    public final EntityInsertionAdapter userInserter;
    public final EntityInsertionAdapter orderInserter;
    /**
     * Deletes an orders row matched only by the entity's id; deleteOrder calls it through handle.
     */
    public final OrderDeleter orderDeleter;
    public final OrderItemDeleteAdapter orderItemDeleter;
    /**
     * Each shared statement is handed out by acquire() and must go back through release() once the
     * caller is done, as the finally blocks below do, so that the next caller can reuse it.
     */
    public final OrderItemOrderUpdater orderItemOrderUpdater;
    public final OrderTotalUpdater orderTotalUpdater;
    public final ProductCountUpdater productCountUpdater;
    public final DateConverter converters = new DateConverter();

    /**
     * Only builds adapter and statement objects bound to __db. Room compiles a shared statement
     * when it is first acquired, so constructing this DAO runs no SQL.
     */
    public OrderDao(RoomDatabase __db) {
        this.__db = __db;
        orderInserter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // Placeholders 1 to 8 follow the column list. The id goes through nullif(?, 0), so
                // an Order with id 0 is stored with a NULL id, which lets SQLite assign a new row
                // id for an integer primary key. A nonzero id replaces the existing row with that
                // id because of INSERT OR REPLACE.
                return "INSERT OR REPLACE INTO `orders` (`tableId`,`totalPrice`,`creationDate`,`userId`,`orderType`,`managerId`,`driverId`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object entity) {
                Order value = (Order) entity;
                stmt.bindLong(1, value.getTableId());
                stmt.bindLong(2, value.getTotalPrice());
                // A null date, or a null result from the converter, is stored as SQL NULL. The
                // statistics queries in this class divide creationDate by a day in milliseconds,
                // so they read the stored value as epoch milliseconds.
                final Long _tmp = DateConverter.dateToTimestamp(value.getCreationDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // Each nullable Integer is checked before binding, because passing null to
                // bindLong would unbox it and throw NullPointerException; a null becomes SQL NULL
                // instead.
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUserId());
                }
                if (value.getOrderType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getOrderType());
                }
                if (value.getManagerId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getManagerId());
                }
                if (value.getDriverId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDriverId());
                }
                stmt.bindLong(8, value.getId());
            }
        };
        userInserter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // Same id rule as orders: a User with id 0 gets a new id from SQLite, and any
                // other id overwrites the users row that has it.
                return "INSERT OR REPLACE INTO `users` (`name`,`phone`,`location`,`creationDate`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object entity) {
                User value = (User) entity;
                // Null text fields are stored as SQL NULL, not as empty strings.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhone());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLocation());
                }
                final Long _tmp = DateConverter.dateToTimestamp(value.getCreationDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                stmt.bindLong(5, value.getId());
            }
        };
        orderDeleter = new OrderDeleter(__db);
        // OrderItemDeleteTask calls handle on this adapter through the public field.
        orderItemDeleter = new OrderItemDeleteAdapter(__db);
        // This statement is created but not kept
        new OrderItemTableDeleter(__db);
        productCountUpdater = new ProductCountUpdater(__db);
        // OrderItemMoveTask acquires and releases this statement through the public field.
        orderItemOrderUpdater = new OrderItemOrderUpdater(__db);
        orderTotalUpdater = new OrderTotalUpdater(__db);
    }


    /**
     * The true flag makes CoroutinesRoom run UserInsertCallable on Room's transaction executor
     * instead of the query executor, and the coroutine resumes with the Long the callable returns.
     */
    public Object insertUser(User user, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new UserInsertCallable(this, user), continuation);
    }

    /**
     * Hands this DAO and the order to OrderTotalCallable on the transaction executor. The
     * continuation is raw, so the result is whatever that callable returns.
     */
    @Override
    public Object insertOrder(Order order, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new OrderTotalCallable(this, order), continuation);
    }

    /**
     * Fills the caller's lists in place: every order_items row whose orderId equals a key of map
     * is appended to that key's list. Lists are never cleared, so calling twice with the same
     * lists adds each row twice, and keys with no rows keep their lists unchanged.
     */
    public void fillOrderItems(LongSparseArray<ArrayList<OrderItem>> map) {
        // With no keys there is nothing to fill, so no query is run.
        if (map.size() == 0) {
            return;
        }
        // Query in batches of at most 999 keys
        if (map.size() > 999) {
            int _tmpIndex = 0;
            // Each key becomes one bound ? parameter, and 999 is SQLite's long-standing default
            // limit on parameters per statement. For example, 2,500 keys are split into sub-maps
            // of 999, 999 and 502 keys, and each sub-map is filled by a recursive call that takes
            // the single-query path.
            LongSparseArray<ArrayList<OrderItem>> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpCount = 0;
            final int limit = map.size();
            // put stores the same ArrayList references as map, so rows added through a sub-map
            // land in the caller's lists.
            for (_tmpIndex = 0; _tmpIndex < limit; _tmpIndex++) {
                // keyAt compacts pending deletions first, so index i never points at a removed
                // slot.
                _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
                _tmpCount++;
                // A full sub-map is queried at once and replaced by a fresh one, so no batch ever
                // exceeds 999 keys.
                if (_tmpCount == 999) {
                    fillOrderItems(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpCount = 0;
                }
            }
            // Queries the remainder, for example the last 502 keys out of 2,500; a count that is
            // an exact multiple of 999 leaves nothing here.
            if (_tmpCount > 0) {
                fillOrderItems(_tmpInnerMap);
            }
            // The batches have already covered every key, and map itself is too large for the
            // single IN query below.
            return;
        }
        // Columns are listed explicitly so the fixed indexes 0 to 8 read below match: name, price,
        // productId, count, orderId, creationDate, isPrinted, table_id, id.
        StringBuilder _stringBuilder = new StringBuilder("SELECT `name`,`price`,`productId`,`count`,`orderId`,`creationDate`,`isPrinted`,`table_id`,`id` FROM `order_items` WHERE `orderId` IN (");
        final int _inputSize = map.size();
        // Appends one comma-separated placeholder per key, so for three keys the SQL ends in "IN
        // (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final int _argCount = 0 + _inputSize;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Parameter i + 1 receives keyAt(i), so the number of bound values equals the number of
        // placeholders.
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. Without orderId no row could be
            // matched to a list, so the method returns early, and the finally block still closes
            // the cursor.
            int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
            if (_cursorIndexOfOrderId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // get(key, null) returns null for an orderId that has no key in map, and such a
                // row is skipped instead of failing.
                final ArrayList<OrderItem> _tmpRelation = map.get(_cursor.getLong(_cursorIndexOfOrderId), null);
                if (_tmpRelation != null) {
                    final String _tmpName;
                    if (_cursor.isNull(0)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(0);
                    }
                    final int _tmpPrice;
                    _tmpPrice = _cursor.getInt(1);
                    final int _tmpProductId;
                    _tmpProductId = _cursor.getInt(2);
                    final int _tmpCount;
                    _tmpCount = _cursor.getInt(3);
                    final Integer _tmpOrderId;
                    if (_cursor.isNull(4)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = _cursor.getInt(4);
                    }
                    final Date _tmpCreationDate;
                    final Long _tmp;
                    // A NULL creationDate is passed to the converter as null rather than as 0.
                    if (_cursor.isNull(5)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(5);
                    }
                    _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                    final boolean _tmpIsPrinted;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(6);
                    // isPrinted is stored as an integer; any nonzero value reads as true.
                    _tmpIsPrinted = _tmp_1 != 0;
                    final int _tmpTableId;
                    _tmpTableId = _cursor.getInt(7);
                    final int _tmpId;
                    _tmpId = _cursor.getInt(8);
                    final OrderItem _item_1 = new OrderItem(_tmpName, _tmpPrice, _tmpProductId, _tmpCount, _tmpOrderId, _tmpCreationDate, _tmpIsPrinted, _tmpTableId, _tmpId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }


    @Override
    public Object getDailyOrderCounts(Continuation<? super List<DailyStatsTuple>> continuation) {
        // Groups orders by UTC day number, the integer quotient of the millisecond timestamp and
        // 86,400,000. For example, 172,800,000 and 259,199,999 both fall in day 2. Each row gives
        // that day's order count, with "date" holding the creationDate of one row of the group,
        // and limit 7 returns at most seven day groups.
        final String _sql = "select count(id) as total,creationDate as date from orders group by creationDate / (1000 * 60 * 60 * 24) limit 7";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // CoroutinesRoom cancels this signal when the calling coroutine is cancelled, which stops
        // the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false selects Room's query executor, since this only reads.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DailyStatsTuple>>() {
            @Override
            public List<DailyStatsTuple> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<DailyStatsTuple> _result = new ArrayList<DailyStatsTuple>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DailyStatsTuple _item;
                        final Integer _tmpTotal;
                        if (_cursor.isNull(0)) {
                            _tmpTotal = null;
                        } else {
                            _tmpTotal = _cursor.getInt(0);
                        }
                        final Date _tmpDate;
                        final Long _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(1);
                        }
                        _tmpDate = DateConverter.fromTimestamp(_tmp);
                        _item = new DailyStatsTuple(_tmpTotal, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The query object was acquired outside the callable and is returned to Room's
                    // pool here. The callable can therefore run only once, and the object must not
                    // be touched after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDailySales(Continuation<? super List<DailyStatsTuple>> continuation) {
        // Same UTC day grouping as getDailyOrderCounts, but each row holds the day's summed
        // totalPrice.
        final String _sql = "select sum(totalPrice) as total,creationDate as date from orders group by creationDate / (1000 * 60 * 60 * 24) limit 7";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DailyStatsTuple>>() {
            @Override
            public List<DailyStatsTuple> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<DailyStatsTuple> _result = new ArrayList<DailyStatsTuple>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DailyStatsTuple _item;
                        final Integer _tmpTotal;
                        // sum(totalPrice) is NULL only when every totalPrice in the group is NULL,
                        // and that case arrives as a null total.
                        if (_cursor.isNull(0)) {
                            _tmpTotal = null;
                        } else {
                            _tmpTotal = _cursor.getInt(0);
                        }
                        final Date _tmpDate;
                        final Long _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(1);
                        }
                        _tmpDate = DateConverter.fromTimestamp(_tmp);
                        _item = new DailyStatsTuple(_tmpTotal, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Attaches item itemId to order orderId through OrderItemMoveTask. That task changes only
     * order_items, so no order's totalPrice changes here.
     */
    @Override
    public Object moveOrderItem(int orderId, int itemId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new OrderItemMoveTask(this, orderId, itemId), continuation);
    }

    /**
     * withTransaction runs UpdateOrderTotalPriceFunction inside one transaction, so everything it
     * writes through __db commits or rolls back together.
     */
    @Override
    public Object getOrderForItem(OrderItem item, Continuation<? super Order> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new UpdateOrderTotalPriceFunction(this, item), continuation);
    }

    /**
     * OrderItemDeleteTask opens its own transaction on the transaction executor and returns Unit
     * when the delete has committed.
     */
    public Object deleteOrderItem(OrderItem item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new OrderItemDeleteTask(this, item), continuation);
    }

    /**
     * CheckoutFunction receives every argument plus this DAO and runs inside withTransaction, so
     * its writes commit or roll back as a unit.
     */
    @Override
    public Object createOrder(int tableId, OrderType orderType, Driver driver, User user, List products, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(__db, new CheckoutFunction(this, products, tableId, orderType, user, driver), continuation);
    }

    /**
     * Overwrites, rather than adds to, the order's totalPrice. An orderId with no row updates
     * nothing and raises no error.
     */
    @Override
    public void updateOrderTotalPrice(int newTotal, int orderId) {
        __db.assertNotMainThread();
        SupportSQLiteStatement _stmt = orderTotalUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newTotal);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, orderId);
        // The transaction begins after binding. If an outer transaction is already open on this
        // thread, this one nests inside it and commits only when the outer one does.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run and rolls back
            // after an exception; the statement is released in both cases.
            __db.endTransaction();
            orderTotalUpdater.release(_stmt);
        }
    }

    @Override
    public void updateProductBuyingCount(int count, int productId) {
        // Same shape as updateOrderTotalPrice: argument 1 is added to buyingCount, argument 2 is
        // the product id (ProductCountUpdater).
        __db.assertNotMainThread();
        SupportSQLiteStatement _stmt = productCountUpdater.acquire();
        // Adds rather than overwrites: a count of 2 on a buyingCount of 5 gives 7.
        _stmt.bindLong(1, count);
        _stmt.bindLong(2, productId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            productCountUpdater.release(_stmt);
        }
    }

    /**
     * Returns null when no order has this id; Limit 1 stops after the first match.
     */
    @Override
    public Order getOrderById(int id) {
        final String _sql = "SELECT * FROM orders where id=? Limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name. OrThrow
            // throws IllegalArgumentException if the orders table lacks any of these columns.
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final Order _result;
            // A false moveToFirst means no row matched, which gives the null result.
            if (_cursor.moveToFirst()) {
                final int _tmpTableId;
                _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
                final int _tmpTotalPrice;
                _tmpTotalPrice = _cursor.getInt(_cursorIndexOfTotalPrice);
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Integer _tmpOrderType;
                if (_cursor.isNull(_cursorIndexOfOrderType)) {
                    _tmpOrderType = null;
                } else {
                    _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
                }
                final Integer _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getInt(_cursorIndexOfManagerId);
                }
                final Integer _tmpDriverId;
                if (_cursor.isNull(_cursorIndexOfDriverId)) {
                    _tmpDriverId = null;
                } else {
                    _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
                }
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result = new Order(_tmpTableId, _tmpTotalPrice, _tmpCreationDate, _tmpUserId, _tmpOrderType, _tmpManagerId, _tmpDriverId, _tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getOrdersBetween(long lower, long upper, Continuation<? super List<OrderWithItems>> continuation) {
        // BETWEEN includes both ends, so orders at exactly lower or upper are returned. With lower
        // greater than upper no row matches. The bounds are compared with creationDate as it is
        // stored.
        final String _sql = "SELECT * from orders where creationDate between ? and ? order by creationDate asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lower);
        _argIndex = 2;
        _statement.bindLong(_argIndex, upper);
        // With true, CoroutinesRoom runs the loader on Room's transaction executor rather than the
        // query executor.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // This is the only query in this class that passes true to CoroutinesRoom.execute.
        // OrderWithItemsLoader reads the rows.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new OrderWithItemsLoader(this, _statement), continuation);
    }

    /**
     * Only order's id selects the row, so a stale Order object still deletes the current row with
     * that id, and an id with no row deletes nothing.
     */
    @Override
    public Object deleteOrder(Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The true flag only chooses the executor, so the callable opens its own
                // transaction. handle's row count is discarded.
                __db.beginTransaction();
                try {
                    orderDeleter.handle(order);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public OrderListMapper getOrdersByDriver(Integer driverId) {
        // A null driverId makes "? IS NULL" true for every row, so all orders are returned newest
        // first. Otherwise only rows with that driverId match, and rows whose driverId is NULL
        // never do. The value is bound twice because the SQL has two placeholders.
        final String _sql = "SELECT * FROM orders where (? IS NULL OR driverId = ?)  order by creationDate desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (driverId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, driverId);
        }
        _argIndex = 2;
        if (driverId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, driverId);
        }
        // No query runs here: the bound statement is handed to OrderListMapper together with __db
        // and the table name "orders".
        return new OrderListMapper(this, _statement, __db, "orders");
    }

    @Override
    public Object sumSalesOnDay(long date, Continuation<? super Integer> continuation) {
        // Matches every order on the same UTC day as date. For example, date 1,000,000,000 gives
        // day 11, so any creationDate from 950,400,000 to 1,036,799,999 counts. The sum over no
        // rows is NULL, so a day without orders yields null, not 0.
        final String _sql = "SELECT Sum(totalPrice) FROM orders WHERE creationDate / (1000 * 60 * 60 * 24)= (? / (1000 * 60 * 60 * 24))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // An aggregate without GROUP BY returns exactly one row, so any null comes
                    // from the aggregate itself.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countOrdersOnDay(long date, Continuation<? super Integer> continuation) {
        // Same UTC day match as sumSalesOnDay, but a count over no rows is 0, so a day without
        // orders yields 0 rather than null.
        final String _sql = "SELECT Count(id) FROM orders WHERE creationDate / (1000 * 60 * 60 * 24)= (? / (1000 * 60 * 60 * 24))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAverageSalesOnDay(long date, Continuation<? super Float> continuation) {
        // The average over no rows is NULL, so a day without orders yields null. It is read with
        // getFloat, so totals of 10 and 15 give 12.5.
        final String _sql = "SELECT Avg(totalPrice) FROM orders WHERE creationDate / (1000 * 60 * 60 * 24)= (? / (1000 * 60 * 60 * 24))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Float _result;
                    if (_cursor.moveToFirst()) {
                        final Float _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getFloat(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object sumCurrentMonthSales(Continuation<? super Integer> continuation) {
        // Dividing by 1000 turns milliseconds into the seconds that 'unixepoch' expects, and both
        // sides use UTC months and years. The CAST gives the left side integer affinity, so SQLite
        // turns the text month, such as '05', into 5 before comparing. A month without orders
        // yields null.
        final String _sql = "SELECT Sum(totalPrice) FROM orders WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object sumLastMonthSales(Continuation<? super Integer> continuation) {
        // Stepping to 'start of month' before '-1 month' keeps days 29 to 31 from overflowing back
        // into the current month. In the first month of a year, both month and year come out as
        // month 12 of the previous year.
        final String _sql = "SELECT Sum(totalPrice) FROM orders WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now','start of month','-1 month')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now','start of month','-1 month'))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countCurrentMonthOrders(Continuation<? super Integer> continuation) {
        // Same current-month window as sumCurrentMonthSales; with no matching orders the count is
        // 0, not null.
        final String _sql = "SELECT Count(id) FROM orders WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countLastMonthOrders(Continuation<? super Integer> continuation) {
        // Same previous-month window as sumLastMonthSales; with no matching orders the count is 0.
        final String _sql = "SELECT Count(id) FROM orders WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now','start of month','-1 month')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now','start of month','-1 month'))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAverageSalesCurrentMonth(Continuation<? super Float> continuation) {
        // Same current-month window as sumCurrentMonthSales; with no orders this month the average
        // is NULL and arrives as null.
        final String _sql = "SELECT Avg(totalPrice) FROM orders WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Float _result;
                    if (_cursor.moveToFirst()) {
                        final Float _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getFloat(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

}
