package app.cashier.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class OrderItemDeleteByTableCallable implements Callable<Unit> {
    public final TableDao dao;
    public final int tableId;

    public OrderItemDeleteByTableCallable(TableDao dao, int tableId) {
        this.dao = dao;
        this.tableId = tableId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = this.dao.orderItemDeleter.acquire();
        // The bound is set before beginTransaction(). Example: 5 removes loose items of tables 6 and up.
        statement.bindLong(1, this.tableId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement is handed back after endTransaction(), on success and on failure alike.
            this.dao.orderItemDeleter.release(statement);
        }
    }
}
