/*
 * Builds a list of OrderItem objects, one per cursor row, from an order item query run against the
 * DAO's database. It holds the pooled statement for its whole life and releases it on finalize, so
 * each call reruns the same bound query. Each row is read column by column into locals, which are
 * then passed to the OrderItem constructor in a fixed order.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.OrderItem;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class OrderItemsListQuery implements Callable {
  public final OrderItemDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public OrderItemsListQuery(final OrderItemDao_Impl dao, final RoomSQLiteQuery statement) {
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
      final int _columnIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _columnIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _columnIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _columnIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _columnIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _columnIndexOfIsPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrinted");
      // The column is looked up by its stored name, table_id, even though its value becomes the
      // tableId argument. Renaming the column means changing this string.
      final int _columnIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName);
        }
        // Price, productId, count, tableId and id are read as plain ints, so a NULL in any of them
        // reads as 0. Only name, orderId and creationDate keep their nulls.
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_columnIndexOfPrice);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_columnIndexOfProductId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_columnIndexOfCount);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_columnIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_columnIndexOfOrderId);
        }
        final Long _tmp;
        if (_cursor.isNull(_columnIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_columnIndexOfCreationDate);
        }
        final Date _tmpCreationDate;
        // This call only checks the converter field for null.
        dao.converter.getClass();
        _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
        final boolean _tmpIsPrinted;
        // The boolean is stored as an integer: 0 reads as false, and any other value, such as 1 or
        // 2, reads as true.
        _tmpIsPrinted = _cursor.getInt(_columnIndexOfIsPrinted) != 0;
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_columnIndexOfTableId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _item = new OrderItem(_tmpName,_tmpPrice,_tmpProductId,_tmpCount,_tmpOrderId,_tmpCreationDate,_tmpIsPrinted,_tmpTableId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
