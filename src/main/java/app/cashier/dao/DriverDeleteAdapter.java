/*
 * Deletes a driver row by its id alone. No other field of the given Driver is read, and an id that
 * is not stored deletes nothing.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Driver;

public final class DriverDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public DriverDeleteAdapter(final RoomDatabase database) {
    // kind 0 is the deletion/update adapter
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `drivers` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    statement.bindLong(1, ((Driver) entity).getId());
  }
}
