/*
 * Deletes a product by its id alone. The rest of the Product is not read, and an id with no row
 * deletes nothing.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Product;

public final class ProductDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public ProductDeleteAdapter(final RoomDatabase database) {
    // kind 0 is the deletion/update adapter
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `products` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    statement.bindLong(1, ((Product) entity).getId());
  }
}
