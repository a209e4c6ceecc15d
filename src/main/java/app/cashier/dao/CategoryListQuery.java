/*
 * Reads each row of a category query into a list of Category objects, one per row, in cursor
 * order. The pooled statement it is given belongs to this object and goes back to the pool only
 * when the object is finalized, so call can run the same bound query again each time it is
 * invoked.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Category;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryListQuery implements Callable {
  public final CategoryDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public CategoryListQuery(final CategoryDao_Impl dao, final RoomSQLiteQuery statement) {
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
      // Column indexes are looked up by name once, before the loop, so the select may list its
      // columns in any order. If any of these four names is missing, the lookup throws before a
      // single row is read.
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _columnIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _columnIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        final String _tmpName;
        // Name, color and image map a NULL column to null rather than to an empty string or zero.
        // The id is read as a plain int.
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName);
        }
        final Integer _tmpColor;
        if (_cursor.isNull(_columnIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_columnIndexOfColor);
        }
        final String _tmpImage;
        if (_cursor.isNull(_columnIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_columnIndexOfImage);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _item = new Category(_tmpName,_tmpColor,_tmpImage,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
