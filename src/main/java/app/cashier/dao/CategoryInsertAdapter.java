/*
 * Binds a Category to an INSERT OR REPLACE on the categories table, so inserting an id that
 * already exists replaces that row instead of failing.
 */
package app.cashier.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Category;

public final class CategoryInsertAdapter extends EntityInsertionAdapter {
    public CategoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns the next rowid. For
        // example, id 0 inserts a new row, while id 7 replaces row 7 if that row exists.
        return "INSERT OR REPLACE INTO `categories` (`name`,`color`,`image`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Positions 1 to 4 follow the column order in createQuery(). Color is unboxed only after its null
        // check.
        Category category = (Category) obj;
        if (category.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, category.getName());
        }
        if (category.getColor() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, category.getColor().intValue());
        }
        if (category.getImage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category.getImage());
        }
        statement.bindLong(4, category.getId());
    }
}
