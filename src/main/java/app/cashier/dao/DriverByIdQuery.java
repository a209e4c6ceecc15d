/*
 * Maps the first row of a driver lookup to a Driver, and returns null when the cursor is empty, so
 * an observing flow emits null for an id that is not stored. The statement keeps its bound id for
 * the life of this object and is released to the pool on finalize.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Driver;

import converters.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class DriverByIdQuery implements Callable {
  public final DriverDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public DriverByIdQuery(final DriverDaoImpl dao, final RoomSQLiteQuery statement) {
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
      final Driver _result;
      // Only the first row is used, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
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
        // This call only checks the converter field for null. The conversion itself is the static
        // fromTimestamp, which receives a null Long when creationDate is NULL.
        dao.converters.getClass();
        _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _result = new Driver(_tmpName,_tmpCreationDate,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
