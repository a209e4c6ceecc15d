/*
 * Rewrites every column of a product row, found by the product's current id, from a Product
 * object. Nullable fields bind SQL NULL when absent, in the same positions the insert adapter
 * uses.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Product;

public final class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ProductUpdateAdapter(final RoomDatabase database) {
    // kind 0 is the deletion/update adapter
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE applies to the new SET values. If they would break a unique constraint, the other
    // conflicting row is removed before this row is updated.
    return "UPDATE OR REPLACE `products` SET `category_id` = ?,`name` = ?,`color` = ?,`image` = ?,`photo` = ?,`price` = ?,`count` = ?,`buyingCount` = ?,`id` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    statement.bindLong(1, ((Product) entity).getCategoryId());
    if (((Product) entity).getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, ((Product) entity).getName());
    }
    if (((Product) entity).getColor() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, ((Product) entity).getColor());
    }
    if (((Product) entity).getImage() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, ((Product) entity).getImage());
    }
    if (((Product) entity).getPhoto() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, ((Product) entity).getPhoto());
    }
    statement.bindLong(6, ((Product) entity).getPrice());
    if (((Product) entity).getCount() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, ((Product) entity).getCount());
    }
    if (((Product) entity).getBuyingCount() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, ((Product) entity).getBuyingCount());
    }
    statement.bindLong(9, ((Product) entity).getId());
    // The id fills both the SET and the WHERE placeholders, so the row keeps its id. A product
    // whose id is not stored updates nothing.
    statement.bindLong(10, ((Product) entity).getId());
  }
}
