package app.cashier.dao;

import android.database.Cursor;

import com.cyvelin.cashier.model.local.models.Order;

import java.util.ArrayList;
import java.util.Date;

/**
 * Maps each cursor row to an Order, without its items. It uses the same column rules as
 * OrderWithItemsLoader.
 */
public final class OrderListMapper extends j1.d_2<Order> {
   public final OrderDao dao;

   public OrderListMapper(OrderDao dao, h1.w_2 statement, h1.r_2 db, String... tables) {
      super(statement, db, tables);
      this.dao = dao;
   }

   @Override
   public final ArrayList<Order> d(Cursor cursor) {
      // Indices are found once by column name, outside the row loop.
      int tableIdIndex = androidx.activity.n_2.g(cursor, "tableId");
      int totalPriceIndex = androidx.activity.n_2.g(cursor, "totalPrice");
      int creationDateIndex = androidx.activity.n_2.g(cursor, "creationDate");
      int userIdIndex = androidx.activity.n_2.g(cursor, "userId");
      int orderTypeIndex = androidx.activity.n_2.g(cursor, "orderType");
      int managerIdIndex = androidx.activity.n_2.g(cursor, "managerId");
      int driverIdIndex = androidx.activity.n_2.g(cursor, "driverId");
      int idIndex = androidx.activity.n_2.g(cursor, "id");
      // Sized to the row count, so filling the list never has to grow it.
      ArrayList<Order> orders = new ArrayList<>(cursor.getCount());

      while (cursor.moveToNext()) {
         int tableId = cursor.getInt(tableIdIndex);
         int totalPrice = cursor.getInt(totalPriceIndex);
         // Nullable columns keep null when the column is NULL instead of reading it as a number.
         Long creationMillis;
         if (cursor.isNull(creationDateIndex)) {
            creationMillis = null;
         } else {
            creationMillis = cursor.getLong(creationDateIndex);
         }

         this.dao.__converters.getClass();
         Date creationDate = androidx.lifecycle.j.f(creationMillis);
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

         // The id is read as int here. The loader reads it as long only for its map keys.
         int id = cursor.getInt(idIndex);
         orders.add(new Order(tableId, totalPrice, creationDate, userId, orderType, managerId, driverId, id));
      }

      return orders;
   }
}
