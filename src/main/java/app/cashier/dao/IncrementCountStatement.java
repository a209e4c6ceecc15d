package app.cashier.dao;

public final class IncrementCountStatement extends h1.a0_2 {
    public IncrementCountStatement(h1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only items still on an open tab are incremented. An item already attached to an order,
        // or an unknown id, is left unchanged.
        return "UPDATE order_items SET count = count + 1 WHERE id = ? and orderId is null";
    }
}
