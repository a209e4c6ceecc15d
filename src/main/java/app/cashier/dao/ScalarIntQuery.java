/*
 * Reads a single nullable integer from the first column of the first row of an order item query,
 * and ignores any extra rows. It returns null both when the query yields no rows and when that
 * value is NULL, so callers cannot tell those two cases apart. The statement is released to the
 * pool on finalize.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ScalarIntQuery implements Callable {
  public final OrderItemDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public ScalarIntQuery(final OrderItemDao_Impl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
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
    }
  }
}
