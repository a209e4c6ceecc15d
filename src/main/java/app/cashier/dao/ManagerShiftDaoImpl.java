/*
 * Room data access for shifts and managers. The constructor builds each write path once: an insert
 * adapter for shifts, a delete-by-id adapter and a delete-all statement for managers, a shared
 * update that closes open shifts, and a manager upsert adapter that pairs a plain INSERT with an
 * UPDATE. Writes run through CoroutinesRoom.execute on the transaction dispatcher, either inline
 * or through ShiftEndTimeCallable and ManagerInsertCallable, which receive this instance. Reads
 * are a one-shot manager count and a Flow over all managers that CoroutinesRoom reruns when the
 * managers table changes.
 */
package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.Shift;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import converters.DateConverter;
import converters.PermissionsConverter;

import java.util.concurrent.Callable;

public final class ManagerShiftDaoImpl implements ManagerShiftDao {
    public final RoomDatabase __db;

    /**
     * Reused by insertShift for every shift; createQuery shows how an id of 0 is treated.
     */
    public final EntityInsertionAdapter __insertAdapterOfShift;

    public final ManagerDeleteAdapter __deleteAdapterOfManager;

    public final ManagerDeleteAllQuery __managerDeleteAllQuery;

    /**
     * ShiftEndTimeCallable acquires, binds and releases this statement directly through this
     * field, together with __db.
     */
    public final ShiftEndTimeUpdateQuery __shiftEndTimeUpdateQuery;

    /**
     * Insert-first upsert: EntityUpsertionAdapter tries the INSERT and, when it fails on a
     * uniqueness conflict, runs the UPDATE with the same manager instead; other failures are
     * rethrown.
     */
    public final EntityUpsertionAdapter __upsertAdapterOfManager;

    public final PermissionsConverter permissionsConverter = new PermissionsConverter();

    public final DateConverter __converters = new DateConverter();

    public ManagerShiftDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfShift = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // nullif maps an id of 0 to NULL, so a new shift gets a key chosen by SQLite when
                // id is an INTEGER PRIMARY KEY. A nonzero id goes in as given, and OR REPLACE
                // removes any row it conflicts with.
                return "INSERT OR REPLACE INTO `shifts` (`startTime`,`endTime`,`userId`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                // Slots follow the column list: 1 startTime, 2 endTime, 3 userId, 4 id. An endTime
                // that converts to null is stored as NULL, which is how ShiftEndTimeUpdateQuery
                // finds open shifts.
                Shift entity = (Shift) o;
                final Long _tmp = DateConverter.dateToTimestamp(entity.getStartTime());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                final Long _tmp_1 = DateConverter.dateToTimestamp(entity.getEndTime());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1);
                }
                statement.bindLong(3, entity.getUserId());
                statement.bindLong(4, entity.getId());
            }
        };
        this.__deleteAdapterOfManager = new ManagerDeleteAdapter(__db);
        // Update-or-replace adapter; it is built but never kept.
        new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // Slot 7 rewrites id and slot 8 selects the row, both from getId.
                return "UPDATE OR REPLACE `managers` SET `name` = ?,`password` = ?,`permissions` = ?,`isActive` = ?,`isAdmin` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Manager entity = (Manager) o;
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPassword());
                }
                // The JSON is bound with bindString and no null branch, so toJson must return a
                // non-null string for every manager.
                final String _tmp = PermissionsConverter.toJson(entity.getPermissions());
                statement.bindString(3, _tmp);
                // Booleans are stored as 1 for true and 0 for false; the same mapping is used by
                // both upsert halves.
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.isAdmin() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                final Long _tmp_3 = DateConverter.dateToTimestamp(entity.getCreationDate());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                statement.bindLong(7, entity.getId());
                statement.bindLong(8, entity.getId());
            }
        };
        this.__upsertAdapterOfManager = new EntityUpsertionAdapter(new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // Plain INSERT, not OR REPLACE, so an existing id raises the constraint error that
                // sends the upsert adapter to the UPDATE below. With id 0 the bound id becomes
                // NULL, which yields a fresh key rather than an update when id is an INTEGER
                // PRIMARY KEY.
                return "INSERT INTO `managers` (`name`,`password`,`permissions`,`isActive`,`isAdmin`,`creationDate`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Manager entity = (Manager) o;
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPassword());
                }
                final String _tmp = PermissionsConverter.toJson(entity.getPermissions());
                statement.bindString(3, _tmp);
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.isAdmin() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                final Long _tmp_3 = DateConverter.dateToTimestamp(entity.getCreationDate());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                statement.bindLong(7, entity.getId());
            }
        }, new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // Runs only after the INSERT above has failed on a uniqueness conflict; it
                // rewrites every column of the row whose id matches getId.
                return "UPDATE `managers` SET `name` = ?,`password` = ?,`permissions` = ?,`isActive` = ?,`isAdmin` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Manager entity = (Manager) o;
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPassword());
                }
                final String _tmp = PermissionsConverter.toJson(entity.getPermissions());
                statement.bindString(3, _tmp);
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.isAdmin() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                final Long _tmp_3 = DateConverter.dateToTimestamp(entity.getCreationDate());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                statement.bindLong(7, entity.getId());
                statement.bindLong(8, entity.getId());
            }
        });
        // SharedSQLiteStatement compiles its SQL on the first acquire, not here; later acquires
        // reuse the compiled statement when it is free.
        this.__managerDeleteAllQuery = new ManagerDeleteAllQuery(__db);
        this.__shiftEndTimeUpdateQuery = new ShiftEndTimeUpdateQuery(__db);
    }

    @Override
    public Object insertShift(final Shift shift, final Continuation<? super Long> $completion) {
        // The true flag only picks the transaction dispatcher; call opens and closes the
        // transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                __db.beginTransaction();
                try {
                    // The value from insertAndReturnId is returned as the Long result.
                    long _result = __insertAdapterOfShift.insertAndReturnId(shift);
                    __db.setTransactionSuccessful();
                    // With OR REPLACE this is the id of the row just written, whether new or
                    // replacing one with the same id; executeInsert reports -1 when no row was
                    // inserted.
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteManager(final Manager manager, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // setTransactionSuccessful is reached only when the delete returns normally. endTransaction runs on every exit.
                __db.beginTransaction();
                try {
                    // Deletes by id only; a manager no longer in the table leaves the database
                    // unchanged and throws nothing.
                    __deleteAdapterOfManager.handle(manager);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllManagers(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // The statement is taken before beginTransaction and returned to __managerDeleteAllQuery in
                // finally, after endTransaction, whether the delete succeeds or throws.
                final SupportSQLiteStatement _stmt = __managerDeleteAllQuery.acquire();
                __db.beginTransaction();
                try {
                    // Removes every manager in one statement; the affected-row count is discarded.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __managerDeleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow getAll() {
        // No ORDER BY, so the order of emitted managers is whatever SQLite returns and should not
        // be relied on.
        final String _sql = "SELECT * FROM managers";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow observes the managers table and reruns the callable after each change to emit
        // a fresh result; the false flag keeps it off the transaction dispatcher.
        // ManagerQueryCallable receives this DAO and _stmt.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"managers"}, new ManagerQueryCallable(ManagerShiftDaoImpl.this, _stmt));
    }

    @Override
    public Object getManagerCount(final Continuation<? super Integer> $completion) {
        // COUNT(id) skips rows whose id is NULL and gives 0, not NULL, on an empty table.
        final String _sql = "SELECT COUNT(id) FROM managers";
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
                    // Release returns _stmt to Room's pool, so this callable is good for one run.
                    _stmt.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), _call, $completion);
    }

    @Override
    public Object setOpenShiftsEndTime(final long endTime, final Continuation<? super Unit> $completion) {
        // The update runs in ShiftEndTimeCallable, which binds endTime into the shared statement
        // and commits inside its own transaction; the true flag only picks the dispatcher.
        return CoroutinesRoom.execute(__db, true, new ShiftEndTimeCallable(ManagerShiftDaoImpl.this, endTime), $completion);
    }

    @Override
    public Object upsertManager(final Manager manager, final Continuation<? super Long> $completion) {
        // ManagerInsertCallable receives this DAO and the manager; whatever Long it returns
        // becomes the coroutine's result.
        return CoroutinesRoom.execute(__db, true, new ManagerInsertCallable(ManagerShiftDaoImpl.this, manager), $completion);
    }
}
