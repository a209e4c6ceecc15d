package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.p_2;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.Shift;

import converters.PermissionsConverter;

import java.util.concurrent.Callable;

/**
 * Covers the managers and shifts tables. Booleans are stored as 1 or 0, and dates go through the
 * same converter as expenses.
 */
public final class ManagerShiftDaoImpl implements ManagerShiftDao {
    public final h1.r_2 __db;

    public final h1.i_2 __insertAdapterOfShift;

    public final ManagerDeleteAdapter __deleteAdapterOfManager;

    public final ManagerDeleteAllQuery __managerDeleteAllQuery;

    public final ShiftEndTimeUpdateQuery __shiftEndTimeUpdateQuery;

    public final h1.j __upsertAdapterOfManager;

    public final PermissionsConverter permissionsConverter = new PermissionsConverter();

    public final androidx.lifecycle.j __converters = new androidx.lifecycle.j();

    public ManagerShiftDaoImpl(final h1.r_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfShift = new h1.i_2(__db, 1) {
            @Override
            public final String b() {
                // OR REPLACE replaces a shift whose id already exists. An id of 0 is bound as NULL
                // by nullif.
                return "INSERT OR REPLACE INTO `shifts` (`startTime`,`endTime`,`userId`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public final void d(n1.f statement, Object o) {
                Shift entity = (Shift) o;
                // A null start or end time is bound as NULL. Shifts saved with a NULL endTime are
                // the ones setOpenShiftsEndTime later closes.
                final Long _tmp = androidx.lifecycle.j.e(entity.getStartTime());
                if (_tmp == null) {
                    statement.y(1);
                } else {
                    statement.S(1, _tmp);
                }
                final Long _tmp_1 = androidx.lifecycle.j.e(entity.getEndTime());
                if (_tmp_1 == null) {
                    statement.y(2);
                } else {
                    statement.S(2, _tmp_1);
                }
                statement.S(3, entity.getUserId());
                statement.S(4, entity.getId());
            }
        };
        this.__deleteAdapterOfManager = new ManagerDeleteAdapter(__db);
        // Update-or-replace adapter; it is built but never kept.
        new h1.i_2(__db, 0) {
            @Override
            public final String b() {
                return "UPDATE OR REPLACE `managers` SET `name` = ?,`password` = ?,`permissions` = ?,`isActive` = ?,`isAdmin` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void d(n1.f statement, Object o) {
                Manager entity = (Manager) o;
                if (entity.getName() == null) {
                    statement.y(1);
                } else {
                    statement.g0(entity.getName(), 1);
                }
                if (entity.getPassword() == null) {
                    statement.y(2);
                } else {
                    statement.g0(entity.getPassword(), 2);
                }
                final String _tmp = PermissionsConverter.toJson(entity.getPermissions());
                statement.g0(_tmp, 3);
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.S(4, _tmp_1);
                final int _tmp_2 = entity.isAdmin() ? 1 : 0;
                statement.S(5, _tmp_2);
                final Long _tmp_3 = androidx.lifecycle.j.e(entity.getCreationDate());
                if (_tmp_3 == null) {
                    statement.y(6);
                } else {
                    statement.S(6, _tmp_3);
                }
                statement.S(7, entity.getId());
                statement.S(8, entity.getId());
            }
        };
        // Pairs a plain INSERT, with no OR clause, with an UPDATE keyed on id.
        this.__upsertAdapterOfManager = new h1.j(new h1.i_2(__db, 1) {
            @Override
            public final String b() {
                return "INSERT INTO `managers` (`name`,`password`,`permissions`,`isActive`,`isAdmin`,`creationDate`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void d(n1.f statement, Object o) {
                Manager entity = (Manager) o;
                if (entity.getName() == null) {
                    statement.y(1);
                } else {
                    statement.g0(entity.getName(), 1);
                }
                if (entity.getPassword() == null) {
                    statement.y(2);
                } else {
                    statement.g0(entity.getPassword(), 2);
                }
                final String _tmp = PermissionsConverter.toJson(entity.getPermissions());
                statement.g0(_tmp, 3);
                // isActive and isAdmin are written as 1 for true and 0 for false.
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.S(4, _tmp_1);
                final int _tmp_2 = entity.isAdmin() ? 1 : 0;
                statement.S(5, _tmp_2);
                final Long _tmp_3 = androidx.lifecycle.j.e(entity.getCreationDate());
                if (_tmp_3 == null) {
                    statement.y(6);
                } else {
                    statement.S(6, _tmp_3);
                }
                // The insert binds id once, so 0 becomes NULL through nullif.
                statement.S(7, entity.getId());
            }
        }, new h1.i_2(__db, 0) {
            @Override
            public final String b() {
                return "UPDATE `managers` SET `name` = ?,`password` = ?,`permissions` = ?,`isActive` = ?,`isAdmin` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void d(n1.f statement, Object o) {
                Manager entity = (Manager) o;
                if (entity.getName() == null) {
                    statement.y(1);
                } else {
                    statement.g0(entity.getName(), 1);
                }
                if (entity.getPassword() == null) {
                    statement.y(2);
                } else {
                    statement.g0(entity.getPassword(), 2);
                }
                final String _tmp = PermissionsConverter.toJson(entity.getPermissions());
                statement.g0(_tmp, 3);
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.S(4, _tmp_1);
                final int _tmp_2 = entity.isAdmin() ? 1 : 0;
                statement.S(5, _tmp_2);
                final Long _tmp_3 = androidx.lifecycle.j.e(entity.getCreationDate());
                if (_tmp_3 == null) {
                    statement.y(6);
                } else {
                    statement.S(6, _tmp_3);
                }
                statement.S(7, entity.getId());
                // The update binds id twice: as the new value at 7 and as the WHERE key at 8.
                statement.S(8, entity.getId());
            }
        });
        this.__managerDeleteAllQuery = new ManagerDeleteAllQuery(__db);
        this.__shiftEndTimeUpdateQuery = new ShiftEndTimeUpdateQuery(__db);
    }

    @Override
    public Object insertShift(final Shift shift, final ma.d_2<? super Long> $completion) {
        return h1.f.e(__db, new Callable() {
            @Override
            public final Object call() {
                __db.c();
                try {
                    // The value from g is returned as the Long result.
                    long _result = __insertAdapterOfShift.g(shift);
                    __db.q();
                    return _result;
                } finally {
                    __db.m();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteManager(final Manager manager, final ma.d_2<? super ia.i_2> $completion) {
        return h1.f.e(__db, new Callable() {
            @Override
            public final Object call() {
                // q is reached only when the delete returns normally. m runs on every exit.
                __db.c();
                try {
                    __deleteAdapterOfManager.e(manager);
                    __db.q();
                    return ia.i_2.a;
                } finally {
                    __db.m();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllManagers(final ma.d_2<? super ia.i_2> $completion) {
        return h1.f.e(__db, new Callable() {
            @Override
            public final Object call() {
                // The statement is taken before c and returned to __managerDeleteAllQuery in
                // finally, after m, whether the delete succeeds or throws.
                final n1.f _stmt = __managerDeleteAllQuery.a();
                __db.c();
                try {
                    _stmt.u();
                    __db.q();
                    return ia.i_2.a;
                } finally {
                    __db.m();
                    __managerDeleteAllQuery.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public eb.d0_2 getAll() {
        // With no ORDER BY, the order of the managers is not fixed.
        final String _sql = "SELECT * FROM managers";
        final h1.w_2 _stmt = h1.w_2.a_2.a(_sql, 0);
        return h1.f.d(__db, new String[]{"managers"}, new ManagerQueryCallable(ManagerShiftDaoImpl.this, _stmt));
    }

    @Override
    public Object getManagerCount(final ma.d_2<? super Integer> $completion) {
        // COUNT returns 0 on an empty table, so an empty table gives 0 rather than null.
        final String _sql = "SELECT COUNT(id) FROM managers";
        final h1.w_2 _stmt = h1.w_2.a_2.a(_sql, 0);
        final Callable<Integer> _call = new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = p_2.j(__db, _stmt, false);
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
                    _stmt.g();
                }
            }
        };
        return h1.f.f(__db, false, new CancellationSignal(), _call, $completion);
    }

    @Override
    public Object setOpenShiftsEndTime(final long endTime, final CloseShiftsContinuation $completion) {
        // One statement closes every open shift at the same endTime. See ShiftEndTimeCallable.
        return h1.f.e(__db, new ShiftEndTimeCallable(ManagerShiftDaoImpl.this, endTime), $completion);
    }

    @Override
    public Object upsertManager(final Manager manager, final UpsertManagerContinuation $completion) {
        // Writes through the paired insert and update adapter, via ManagerInsertCallable.
        return h1.f.e(__db, new ManagerInsertCallable(ManagerShiftDaoImpl.this, manager), $completion);
    }
}
