package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Product;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import room.EntityAdapter;

public final class ProductUpdateAdapter extends EntityAdapter {
  public ProductUpdateAdapter(final RoomDatabase database) {
    // kind 0 is the deletion/update adapter
    super(database, 0);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, if the new values clash with another row's unique key, that other row is
    // deleted instead of the update failing.
    return "UPDATE OR REPLACE `products` SET `category_id` = ?,`name` = ?,`color` = ?,`image` = ?,`photo` = ?,`price` = ?,`count` = ?,`buyingCount` = ?,`id` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    // The binding order must follow the SET list: category_id, name, color, image, photo, price,
    // count, buyingCount, id.
    statement.bindLong(1, ((Product) entity).getCategoryId());
    if (((Product) entity).getName() == null) {
      statement.bindNull(2);
    } else {
      statement.g0(((Product) entity).getName(), 2);
    }
    if (((Product) entity).getColor() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, ((Product) entity).getColor());
    }
    if (((Product) entity).getImage() == null) {
      statement.bindNull(4);
    } else {
      statement.g0(((Product) entity).getImage(), 4);
    }
    if (((Product) entity).getPhoto() == null) {
      statement.bindNull(5);
    } else {
      statement.g0(((Product) entity).getPhoto(), 5);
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
    // id is bound twice. Position 9 rewrites it unchanged and position 10 selects the row, so the
    // id never moves.
    statement.bindLong(9, ((Product) entity).getId());
    statement.bindLong(10, ((Product) entity).getId());
  }
}
