/*
 * Turns each row of the per-driver totals query into a DriverWithOrders, which pairs a rebuilt
 * Driver with that driver's order total for the day. It owns the pooled statement and releases it
 * on finalize, so repeated calls from the flow reuse the same query.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Driver;

import app.tuples.DriverWithOrders;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class DriverTotalsQuery implements Callable {
  public final DriverDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public DriverTotalsQuery(final DriverDaoImpl dao, final RoomSQLiteQuery statement) {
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
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _columnIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // totalOrdersToday is an alias computed by the query, not a stored column. The query's
      // IFNULL makes it 0 for a driver with no orders today, so getDouble reads 0.0 in that case.
      final int _columnIndexOfTotalOrdersToday = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOrdersToday");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DriverWithOrders _item;
        final Driver _tmpDriver;
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName);
        }
        final Long _tmp;
        if (_cursor.isNull(_columnIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_columnIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // This call only checks the converter field for null. A NULL creationDate arrives here as
        // a null Long from the read above.
        dao.converters.getClass();
        _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _tmpDriver = new Driver(_tmpName,_tmpCreationDate,_tmpId);
        final double _tmpTotalOrdersToday;
        // The total is read as a double, so a sum such as 12.5 plus 7.5 comes back as 20.0.
        _tmpTotalOrdersToday = _cursor.getDouble(_columnIndexOfTotalOrdersToday);
        _item = new DriverWithOrders(_tmpDriver,_tmpTotalOrdersToday);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
