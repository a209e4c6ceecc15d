package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Expense;

public final class ExpenseDeleteAdapter extends h1.i_2 {
    public ExpenseDeleteAdapter(h1.r_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `expenses` WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f statement, Object entity) {
        // Only id is bound. Nothing is deleted when no row has that id.
        statement.S(1, ((Expense) entity).getId());
    }
}
