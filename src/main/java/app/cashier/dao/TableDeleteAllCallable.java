/*
 * Empties the tables table through the dao's shared tableDeleter statement inside a write
 * transaction and returns Unit. The statement goes back to tableDeleter after the transaction
 * ends. The autoincrement counter is left as it is; resetSequence is the separate step that clears
 * it.
 */
package app.cashier.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TableDeleteAllCallable implements Callable<Unit> {
    public final TableDao dao;

    public TableDeleteAllCallable(TableDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = this.dao.tableDeleter.acquire();
        this.dao.database.beginTransaction();
        try {
            // setTransactionSuccessful() is skipped if the delete throws; endTransaction() and the statement release always run.
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.tableDeleter.release(statement);
        }
    }
}
