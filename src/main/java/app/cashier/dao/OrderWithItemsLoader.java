/*
 * Loads every order a query returns together with its order items, inside one database
 * transaction. A first pass over the cursor creates one empty list per distinct order id, and
 * fillOrderItems is handed that map. After a rewind, a second pass builds each Order and pairs it
 * with the list stored under its id. The cursor and statement are released in an inner finally,
 * and the transaction ends in the outer one, committed only if every row was mapped.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.model.local.models.OrderItem;

import app.tuples.OrderWithItems;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class OrderWithItemsLoader implements Callable {
   public final OrderDao dao;
   /**
    * Released at the end of call(), whatever the outcome.
    */
   public final RoomSQLiteQuery statement;

   public OrderWithItemsLoader(OrderDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // The order rows and the rows read by fillOrderItems are read inside one transaction, so no
      // write can land between the two reads.
      this.dao.__db.beginTransaction();

      ArrayList<OrderWithItems> result;
      try {
         Cursor cursor = DBUtil.query(this.dao.__db, this.statement, true, null);

         try {
            int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
            int totalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPrice");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            int managerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "managerId");
            int driverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            LongSparseArray<ArrayList<OrderItem>> itemsByOrderId = new LongSparseArray<>();

            // First pass: one empty item list per order id.
            while (cursor.moveToNext()) {
               long orderId = cursor.getLong(idIndex);
               // get with a null default returns null for an unseen id; an id that repeats across
               // rows keeps the single list made for its first row.
               ArrayList<OrderItem> items = itemsByOrderId.get(orderId, null);
               if (items == null) {
                  itemsByOrderId.put(orderId, new ArrayList<>());
               }
            }

            // Rewinds to before the first row. Without this, the second loop's first moveToNext
            // would fail at the end and the result would be empty.
            cursor.moveToPosition(-1);
            this.dao.fillOrderItems(itemsByOrderId);
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               int tableId = cursor.getInt(tableIdIndex);
               int totalPrice = cursor.getInt(totalPriceIndex);
               Long creationMillis;
               if (cursor.isNull(creationDateIndex)) {
                  creationMillis = null;
               } else {
                  creationMillis = cursor.getLong(creationDateIndex);
               }

               this.dao.converters.getClass();
               Date creationDate = DateConverter.fromTimestamp(creationMillis);
               Integer userId;
               if (cursor.isNull(userIdIndex)) {
                  userId = null;
               } else {
                  userId = cursor.getInt(userIdIndex);
               }

               Integer orderType;
               if (cursor.isNull(orderTypeIndex)) {
                  orderType = null;
               } else {
                  orderType = cursor.getInt(orderTypeIndex);
               }

               Integer managerId;
               if (cursor.isNull(managerIdIndex)) {
                  managerId = null;
               } else {
                  managerId = cursor.getInt(managerIdIndex);
               }

               Integer driverId;
               if (cursor.isNull(driverIdIndex)) {
                  driverId = null;
               } else {
                  driverId = cursor.getInt(driverIdIndex);
               }

               int id = cursor.getInt(idIndex);
               Order order = new Order(tableId, totalPrice, creationDate, userId, orderType, managerId, driverId, id);
               // An id with no entry gets a fresh empty list, so every OrderWithItems carries a
               // non-null list.
               ArrayList<OrderItem> items = itemsByOrderId.get(cursor.getLong(idIndex), null);
               if (items == null) {
                  items = new ArrayList<>();
               }

               result.add(new OrderWithItems(order, items));
            }

            // Reached only after all rows were mapped. An exception skips it, and endTransaction
            // then ends the transaction without committing.
            this.dao.__db.setTransactionSuccessful();
         } finally {
            // Runs before the outer finally, so the cursor is closed while the transaction is
            // still open.
            cursor.close();
            this.statement.release();
         }
      } finally {
         this.dao.__db.endTransaction();
      }

      return result;
   }
}
