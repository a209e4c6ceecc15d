/*
 * Holds a reusable statement that sets one product's photo by id. Callers acquire it, bind the
 * photo and then the id, and release it.
 */
package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductPhotoUpdateQuery extends SharedSQLiteStatement {
  public ProductPhotoUpdateQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE products SET photo = ? WHERE id = ?";
  }
}
