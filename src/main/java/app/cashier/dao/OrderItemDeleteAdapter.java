package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

public final class OrderItemDeleteAdapter extends h1.i_2 {
    public OrderItemDeleteAdapter(h1.r_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        // Matches on id alone. An id with no row deletes nothing and raises no error.
        return "DELETE FROM `order_items` WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f statement, Object obj) {
        statement.S(1, ((OrderItem) obj).getId());
    }
}
