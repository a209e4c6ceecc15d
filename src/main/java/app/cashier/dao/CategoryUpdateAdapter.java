package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Category;

public final class CategoryUpdateAdapter extends h1.i_2 {
    public CategoryUpdateAdapter(h1.r_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        // The id is bound twice: position 4 is the new value and position 5 selects the row. Both
        // come from getId(), so the row's id stays the same.
        return "UPDATE OR REPLACE `categories` SET `name` = ?,`color` = ?,`image` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f statement, Object obj) {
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
        statement.S(5, category.getId());
    }
}
