/*
 * Runs the dao's shared sequence-reset statement inside a write transaction and returns Unit. The
 * statement goes back to sequenceResetter after the transaction ends.
 */
package app.cashier.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SequenceResetCallable implements Callable<Unit> {
    public final TableDao dao;

    public SequenceResetCallable(TableDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // acquire() hands out the shared statement, and the release() in the finally block returns
        // it so the next acquire can reuse it.
        SupportSQLiteStatement statement = this.dao.sequenceResetter.acquire();
        this.dao.database.beginTransaction();
        try {
            // setTransactionSuccessful() is skipped if the update throws; endTransaction() and the statement release always run.
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.sequenceResetter.release(statement);
        }
    }
}
