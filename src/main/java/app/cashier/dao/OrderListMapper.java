/*
 * Pages Order rows out of a Room query through the limit/offset base class. The constructor also
 * registers its own table observer right away and removes it when this source is invalidated, so
 * any write to the watched tables after construction forces a new source. convertRows turns each
 * page's cursor into Order objects, keeping nullable columns null instead of turning them into
 * numbers.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.cyvelin.cashier.model.local.models.Order;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import kotlin.Unit;

public final class OrderListMapper extends LimitOffsetPagingSource<Order> {
   /**
    * Held so convertRows can reach the DAO's converters instance.
    */
   public final OrderDao dao;

   public OrderListMapper(OrderDao dao, RoomSQLiteQuery statement, RoomDatabase db, String... tables) {
      // The base class runs this statement page by page against db and watches the same tables.
      super(statement, db, tables);
      this.dao = dao;
      // room-paging's own observer starts later and ignores changes until the first load is done, so
      // a change made meanwhile was lost (a deleted order stayed in the list). This one is added at
      // once: any change after this source is made invalidates it.
      InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
         @Override
         public void onInvalidated(Set<String> changed) {
            // Invalidating tells Paging to drop this source and load from a new one.
            invalidate();
         }
      };
      db.getInvalidationTracker().addObserver(observer);
      // Once this source is invalidated, the observer is removed, so the tracker stops calling
      // back into a source that is no longer used. The lambda returns Unit because the callback is
      // a Kotlin function type.
      registerInvalidatedCallback(() -> {
         db.getInvalidationTracker().removeObserver(observer);
         return Unit.INSTANCE;
      });
   }

   @Override
   public final ArrayList<Order> convertRows(Cursor cursor) {
      // Indexes are looked up by name once per page; a result that lacks any of these columns
      // throws here before any row is read.
      int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
      int totalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPrice");
      int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
      int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
      int managerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "managerId");
      int driverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      // Sized to the page's row count, since every row yields one Order.
      ArrayList<Order> orders = new ArrayList<>(cursor.getCount());

      while (cursor.moveToNext()) {
         int tableId = cursor.getInt(tableIdIndex);
         int totalPrice = cursor.getInt(totalPriceIndex);
         Long creationMillis;
         // Checked first so that a NULL date reaches the converter as null rather than as a
         // number.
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
         // Arguments follow the Order constructor's order, with id last.
         orders.add(new Order(tableId, totalPrice, creationDate, userId, orderType, managerId, driverId, id));
      }

      return orders;
   }
}
