package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Category;

public final class CategoryInsertAdapter extends h1.i_2 {
    public CategoryInsertAdapter(h1.r_2 database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // A row with a conflicting key is replaced rather than rejected. nullif stores an id of 0
        // as NULL instead of 0.
        return "INSERT OR REPLACE INTO `categories` (`name`,`color`,`image`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void d(n1.f statement, Object obj) {
        // Positions 1 to 4 follow the column order in b(). Color is unboxed only after its null
        // check.
        Category category = (Category) obj;
        if (category.getName() == null) {
            statement.y(1);
        } else {
            statement.g0(category.getName(), 1);
        }
        if (category.getColor() == null) {
            statement.y(2);
        } else {
            statement.S(2, category.getColor().intValue());
        }
        if (category.getImage() == null) {
            statement.y(3);
        } else {
            statement.g0(category.getImage(), 3);
        }
        statement.S(4, category.getId());
    }
}
