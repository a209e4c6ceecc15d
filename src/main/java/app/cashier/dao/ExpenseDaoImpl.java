package app.cashier.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.n_2;
import androidx.activity.p_2;

import com.cyvelin.cashier.model.local.models.Expense;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the expenses table. The date filters treat creationDate as epoch milliseconds
 * and compare it with the current date in UTC.
 */
public final class ExpenseDaoImpl implements ExpenseDao {
    public final h1.r_2 __db;

    public final h1.i_2 __insertAdapterOfExpense;

    public final ExpenseDeleteAdapter __deleteAdapterOfExpense;

    public final androidx.lifecycle.j __converters = new androidx.lifecycle.j();

    public ExpenseDaoImpl(final h1.r_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfExpense = new h1.i_2(__db, 1) {
            @Override
            public final String b() {
                // OR REPLACE replaces a row whose id already exists instead of failing. nullif
                // turns an id of 0 into NULL.
                return "INSERT OR REPLACE INTO `expenses` (`amount`,`name`,`creationDate`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public final void d(n1.f statement, Object o) {
                Expense entity = (Expense) o;
                statement.S(1, entity.getAmount());
                // A null name is bound as SQL NULL.
                if (entity.getName() == null) {
                    statement.y(2);
                } else {
                    statement.g0(entity.getName(), 2);
                }
                // The converted creationDate may be null and is then bound as NULL.
                final Long _tmp = androidx.lifecycle.j.e(entity.getCreationDate());
                if (_tmp == null) {
                    statement.y(3);
                } else {
                    statement.S(3, _tmp);
                }
                // The id fills the fourth placeholder, the one inside nullif, so 0 reaches the
                // table as NULL.
                statement.S(4, entity.getId());
            }
        };
        this.__deleteAdapterOfExpense = new ExpenseDeleteAdapter(__db);
        // Update-or-replace adapter; it is built but never kept.
        new h1.i_2(__db, 0) {
            @Override
            public final String b() {
                return "UPDATE OR REPLACE `expenses` SET `amount` = ?,`name` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public final void d(n1.f statement, Object o) {
                Expense entity = (Expense) o;
                statement.S(1, entity.getAmount());
                if (entity.getName() == null) {
                    statement.y(2);
                } else {
                    statement.g0(entity.getName(), 2);
                }
                final Long _tmp = androidx.lifecycle.j.e(entity.getCreationDate());
                if (_tmp == null) {
                    statement.y(3);
                } else {
                    statement.S(3, _tmp);
                }
                statement.S(4, entity.getId());
                statement.S(5, entity.getId());
            }
        };
    }

    @Override
    public Object insert(final Expense expense, final ma.d_2<? super ia.i_2> $completion) {
        return h1.f.e(__db, new Callable() {
            @Override
            public final Object call() {
                // q is reached only when the insert returns normally. m runs on every exit,
                // including a throw.
                __db.c();
                try {
                    __insertAdapterOfExpense.f(expense);
                    __db.q();
                    return ia.i_2.a;
                } finally {
                    __db.m();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Expense expense, final ma.d_2<? super ia.i_2> $completion) {
        return h1.f.e(__db, new Callable() {
            @Override
            public final Object call() {
                // Same bracket as insert: q only on success, m always.
                __db.c();
                try {
                    __deleteAdapterOfExpense.e(expense);
                    __db.q();
                    return ia.i_2.a;
                } finally {
                    __db.m();
                }
            }
        }, $completion);
    }

    @Override
    public ExpenseListQuery getAll() {
        // SQLite sorts NULL below every value, so with desc, expenses without a creationDate come
        // last.
        final String _sql = "SELECT * FROM expenses order by creationDate desc";
        final h1.w_2 _stmt = h1.w_2.a_2.a(_sql, 0);
        return new ExpenseListQuery(this, _stmt, __db, "expenses");
    }

    @Override
    public Object getExpenseList(final ma.d_2<? super List<Expense>> $completion) {
        // Current month in UTC. creationDate/1000 turns milliseconds into seconds, for example
        // 86400000 into 86400. Neither 'unixepoch' nor date('now') applies a local offset. The
        // CAST gives the left side integer affinity, so a text month such as '03' is compared as
        // 3.
        final String _sql = "SELECT * FROM expenses WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final h1.w_2 _stmt = h1.w_2.a_2.a(_sql, 0);
        final Callable<List<Expense>> _call = new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                final Cursor _cursor = p_2.j(__db, _stmt, false);
                try {
                    // Columns are looked up by name, so their order in SELECT * does not matter.
                    final int _cursorIndexOfAmount = n_2.g(_cursor, "amount");
                    final int _cursorIndexOfName = n_2.g(_cursor, "name");
                    final int _cursorIndexOfCreationDate = n_2.g(_cursor, "creationDate");
                    final int _cursorIndexOfId = n_2.g(_cursor, "id");
                    // The list is pre-sized to the row count. A month with no rows gives an empty
                    // list, not null.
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
                        // A NULL creationDate column reaches the converter as a null Long, not 0.
                        final Date _tmpCreationDate = androidx.lifecycle.j.f(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.add(new Expense(_tmpAmount, _tmpName, _tmpCreationDate, _tmpId));
                    }
                    return _result;
                } finally {
                    // Both calls run even if mapping a row throws.
                    _cursor.close();
                    _stmt.g();
                }
            }
        };
        return h1.f.f(__db, false, new CancellationSignal(), _call, $completion);
    }

    @Override
    public Object getExpenses(final ma.d_2<? super List<Expense>> $completion) {
        // 'start of month' comes before '-1 month' so a late day such as the 31st cannot roll
        // forward into the current month. In January the shifted date falls in December of the
        // previous year, so the year is also taken from the shifted date.
        final String _sql = "SELECT * FROM expenses WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now','start of month','-1 month')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now','start of month','-1 month'))";
        final h1.w_2 _stmt = h1.w_2.a_2.a(_sql, 0);
        final Callable<List<Expense>> _call = new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                final Cursor _cursor = p_2.j(__db, _stmt, false);
                try {
                    final int _cursorIndexOfAmount = n_2.g(_cursor, "amount");
                    final int _cursorIndexOfName = n_2.g(_cursor, "name");
                    final int _cursorIndexOfCreationDate = n_2.g(_cursor, "creationDate");
                    final int _cursorIndexOfId = n_2.g(_cursor, "id");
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
                        final Date _tmpCreationDate = androidx.lifecycle.j.f(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.add(new Expense(_tmpAmount, _tmpName, _tmpCreationDate, _tmpId));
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
    public Object getExpenseItems(final ma.d_2<? super List<Expense>> $completion) {
        // Today only. Day, month and year must all match, each on the UTC date.
        final String _sql = "SELECT * FROM expenses WHERE CAST(strftime('%d', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%d',date('now')) and CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
        final h1.w_2 _stmt = h1.w_2.a_2.a(_sql, 0);
        final Callable<List<Expense>> _call = new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                final Cursor _cursor = p_2.j(__db, _stmt, false);
                try {
                    final int _cursorIndexOfAmount = n_2.g(_cursor, "amount");
                    final int _cursorIndexOfName = n_2.g(_cursor, "name");
                    final int _cursorIndexOfCreationDate = n_2.g(_cursor, "creationDate");
                    final int _cursorIndexOfId = n_2.g(_cursor, "id");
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
                        final Date _tmpCreationDate = androidx.lifecycle.j.f(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.add(new Expense(_tmpAmount, _tmpName, _tmpCreationDate, _tmpId));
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
    public Object count(final ma.d_2<? super Integer> $completion) {
        // SUM over no rows is NULL, so a month with no expenses yields null rather than 0.
        final String _sql = "SELECT Sum(amount) FROM expenses WHERE CAST(strftime('%m', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))";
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
}
