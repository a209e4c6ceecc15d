/*
 * Maps rows of the six-column product select to Product objects, reading each column by position
 * rather than by name. The pooled statement is owned here and released on finalize.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Product;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductsQuery implements Callable {
  public final ProductDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ProductsQuery(final ProductDaoImpl dao, final RoomSQLiteQuery statement) {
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
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        final String _tmpName;
        // Positions 0 to 5 follow the select order: name, price, category_id, id, image, photo.
        // Reordering the select breaks these reads.
        if (_cursor.isNull(0)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(0);
        }
        final int _tmpPrice;
        // Price, category and id are read as ints, so a NULL in one of them reads as 0.
        _tmpPrice = _cursor.getInt(1);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        final String _tmpImage;
        if (_cursor.isNull(4)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(4);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(5)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(5);
        }
        // Color, count and buyingCount are not selected, so they are passed as null.
        _item = new Product(_tmpCategoryId,_tmpName,null,_tmpImage,_tmpPhoto,_tmpPrice,null,null,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
