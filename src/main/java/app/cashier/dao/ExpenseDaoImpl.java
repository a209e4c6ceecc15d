/*
 * Room data access for the expenses table. Writes go through adapters built once in the
 * constructor. Each read builds its SQL, takes a RoomSQLiteQuery from Room's shared pool and runs
 * it as a suspending call through CoroutinesRoom.execute. Insert and delete select the transaction
 * dispatcher and wrap the adapter call in an explicit begin and end of a transaction. Reads map
 * each row to an Expense by looking columns up by name, except getAll, which hands its query to
 * the ExpenseListQuery paging source. The month and day filters read creationDate divided by 1000
 * as Unix seconds and compare it with SQLite's date('now'), both in UTC.
 */
package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Expense;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExpenseDaoImpl implements ExpenseDao {
    public final RoomDatabase __db;

    /**
     * Reused by insert for every expense; EntityInsertionAdapter prepares a statement from
     * createQuery and fills it through bind for each entity.
     */
    public final EntityInsertionAdapter __insertAdapterOfExpense;

    /**
     * Deletes by id only, so the other Expense fields play no part when a row is removed.
     */
    public final ExpenseDeleteAdapter __deleteAdapterOfExpense;

    public final DateConverter __converters = new DateConverter();

    public ExpenseDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfExpense = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // nullif turns an id of 0 into NULL, so an Expense built with id 0 gets a key
                // chosen by SQLite when id is an INTEGER PRIMARY KEY. A nonzero id is written as
                // given, and OR REPLACE then deletes any row already holding that id before the
                // insert.
                return "INSERT OR REPLACE INTO `expenses` (`amount`,`name`,`creationDate`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                // Slots follow the column list in createQuery: 1 amount, 2 name, 3 creationDate, 4
                // id; changing one side means changing the other.
                Expense entity = (Expense) o;
                statement.bindLong(1, entity.getAmount());
                // Nullable values get an explicit SQL NULL because bindString takes no null and
                // bindLong with a null Long would fail on unboxing; amount and id are primitives
                // and always bind a number.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final Long _tmp = DateConverter.dateToTimestamp(entity.getCreationDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                statement.bindLong(4, entity.getId());
            }
        };
        this.__deleteAdapterOfExpense = new ExpenseDeleteAdapter(__db);
        // Update-or-replace adapter; it is built but never kept.
        new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // Slot 4 rewrites the id column and slot 5 selects the row by the same id, so
                // getId is bound twice.
                return "UPDATE OR REPLACE `expenses` SET `amount` = ?,`name` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Expense entity = (Expense) o;
                statement.bindLong(1, entity.getAmount());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final Long _tmp = DateConverter.dateToTimestamp(entity.getCreationDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                statement.bindLong(4, entity.getId());
                statement.bindLong(5, entity.getId());
            }
        };
    }

    @Override
    public Object insert(final Expense expense, final Continuation<? super Unit> $completion) {
        // The true flag makes CoroutinesRoom run the callable on the database's transaction
        // dispatcher; the transaction itself is opened inside call.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // setTransactionSuccessful is reached only when the insert returns normally. endTransaction runs on every exit,
                // including a throw.
                __db.beginTransaction();
                try {
                    // EntityInsertionAdapter.insert acquires its cached statement, binds this
                    // expense, executes it and releases the statement; the new row id is not
                    // passed back to the caller.
                    __insertAdapterOfExpense.insert(expense);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Expense expense, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // Same bracket as insert: setTransactionSuccessful only on success, endTransaction always.
                __db.beginTransaction();
                try {
                    // handle runs the DELETE bound to expense.getId(); when no row has that id
                    // nothing changes and nothing is thrown, and the affected-row count that
                    // handle returns is dropped.
                    __deleteAdapterOfExpense.handle(expense);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public ExpenseListQuery getAll() {
        // Newest first; SQLite sorts NULL below every value, so expenses with no creationDate come
        // last.
        final String _sql = "SELECT * FROM expenses order by creationDate desc";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // The paging source keeps _stmt and runs it page by page with LIMIT and OFFSET, and the
        // table name lets it invalidate itself when expenses changes; getAll does no I/O itself.
        return new ExpenseListQuery(this, _stmt, __db, "expenses");
    }

    @Override
    public Object getExpenseList(final Continuation<? super List<Expense>> $completion) {
        // Current month and year. 'unixepoch' reads creationDate/1000 as seconds and date('now')
        // is UTC, so both sides are UTC. The CAST gives the left side integer affinity, so SQLite
        // turns strftime's text on the right, such as '03', into 3 before comparing. With integer
        // values the division truncates: 1999 and 1000 both become 1 second.
        final String _sql = "SELECT * FROM expenses WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Expense>> _call = new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                // The false argument leaves the cursor uncopied; it is read directly and closed in
                // finally.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Columns are found by name once per call, so SELECT * works in any column
                    // order; getColumnIndexOrThrow throws if a column is missing.
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // getCount sizes the list to the matching rows; with none the loop never runs
                    // and an empty list is returned.
                    final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Long _tmp;
                        // A NULL creationDate reaches the converter as a null Long instead of
                        // whatever getLong would report for NULL.
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        final Date _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // Argument order is amount, name, creationDate, id, the same order the
                        // insert adapter binds them in.
                        _result.add(new Expense(_tmpAmount, _tmpName, _tmpCreationDate, _tmpId));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query returned to Room's pool on every exit;
                    // _stmt must not be used after release, so this callable is good for one run.
                    _cursor.close();
                    _stmt.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), _call, $completion);
    }

    @Override
    public Object getExpenses(final Continuation<? super List<Expense>> $completion) {
        // Previous month: date('now','start of month','-1 month') is the first day of last month,
        // and both month and year are taken from that day. In month 1 of year Y this matches month
        // 12 of year Y−1, which a plain date('now') year test would miss.
        final String _sql = "SELECT * FROM expenses WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now','start of month','-1 month')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now','start of month','-1 month'))";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Expense>> _call = new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                // Same row mapping as getExpenseList; only the WHERE clause differs, so a column
                // change has to be made in all three readers and in ExpenseListQuery.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        final Date _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.add(new Expense(_tmpAmount, _tmpName, _tmpCreationDate, _tmpId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), _call, $completion);
    }

    @Override
    public Object getExpenseItems(final Continuation<? super List<Expense>> $completion) {
        // Today only: day, month and year must all match, each taken in UTC, so a row written just
        // before UTC midnight counts for that UTC day, not the local one.
        final String _sql = "SELECT * FROM expenses WHERE CAST(strftime('%d', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%d',date('now')) and CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Expense>> _call = new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        final Date _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.add(new Expense(_tmpAmount, _tmpName, _tmpCreationDate, _tmpId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), _call, $completion);
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        // SUM over no matching rows yields a single NULL, so count resumes with null, not 0, when
        // the current month has no expenses.
        final String _sql = "SELECT Sum(amount) FROM expenses WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<Integer> _call = new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), _call, $completion);
    }
}
