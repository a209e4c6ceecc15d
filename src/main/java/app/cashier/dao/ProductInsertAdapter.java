/*
 * Binds every Product field to an insert that replaces any existing row with the same id. The
 * nullable fields (name, color, image, photo, count and buyingCount) bind SQL NULL when absent.
 * categoryId and price are always bound as numbers.
 */
package app.cashier.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Product;

public final class ProductInsertAdapter extends EntityInsertionAdapter {
  public ProductInsertAdapter(final RoomDatabase database) {
    // kind 1 is the insertion adapter
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes a conflicting row and inserts the new one. nullif maps an id of 0 to
    // NULL, so an unsaved product is inserted without an explicit id.
    return "INSERT OR REPLACE INTO `products` (`category_id`,`name`,`color`,`image`,`photo`,`price`,`count`,`buyingCount`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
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
    // The id goes last, matching the ninth placeholder.
    statement.bindLong(9, ((Product) entity).getId());
  }
}
