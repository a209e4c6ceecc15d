package app.cashier.dao;

import java.util.concurrent.Callable;

public final class OrderItemDeleteByTableCallable implements Callable<ia.i_2> {
    public final TableDao dao;
    public final int tableId;

    public OrderItemDeleteByTableCallable(TableDao dao, int tableId) {
        this.dao = dao;
        this.tableId = tableId;
    }

    @Override
    public ia.i_2 call() {
        n1.f statement = this.dao.orderItemDeleter.a();
        // The bound is set before c(). Example: 5 removes loose items of tables 6 and up.
        statement.S(1, this.tableId);
        this.dao.database.c();
        try {
            statement.u();
            this.dao.database.q();
            return ia.i_2.a;
        } finally {
            this.dao.database.m();
            // The statement is handed back after m(), on success and on failure alike.
            this.dao.orderItemDeleter.c(statement);
        }
    }
}
