/*
 * Binds a Category to an UPDATE OR REPLACE that rewrites name, color and image of the row whose id
 * matches. A Category with no matching row changes nothing.
 */
package app.cashier.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Category;

public final class CategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CategoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `categories` SET `name` = ?,`color` = ?,`image` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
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
        // The id is bound twice: position 4 sets the id column and position 5 selects the row.
        // With the same value the row keeps its key, e.g. id 3 updates row 3 and leaves its id at
        // 3.
        statement.bindLong(4, category.getId());
        statement.bindLong(5, category.getId());
    }
}
