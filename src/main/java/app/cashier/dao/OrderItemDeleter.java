package app.cashier.dao;

public final class OrderItemDeleter extends h1.a0_2 {
    public OrderItemDeleter(h1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Keeps items already in an order and all items of tables at or below the bound.
        return "DELETE FROM order_items where table_id > ? and orderId is null";
    }
}
