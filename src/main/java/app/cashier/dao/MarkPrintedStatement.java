package app.cashier.dao;

public final class MarkPrintedStatement extends h1.a0_2 {
    public MarkPrintedStatement(h1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Marks every open-tab item at the table, including ones already printed. Items already
        // attached to an order are not touched.
        return "UPDATE order_items SET isPrinted = 1 WHERE table_id= ? and orderId is null";
    }
}
