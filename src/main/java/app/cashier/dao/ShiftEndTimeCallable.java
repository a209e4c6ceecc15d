/*
 * Closes every open shift: call binds the end time into the DAO's shared update statement and runs
 * it in a transaction that is marked successful only if the update returns normally. The statement
 * is acquired before the transaction begins.
 */
package app.cashier.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ShiftEndTimeCallable implements Callable {
    public final ManagerShiftDaoImpl dao;
    public final long endTime;

    public ShiftEndTimeCallable(ManagerShiftDaoImpl dao, long endTime) {
        this.dao = dao;
        this.endTime = endTime;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__shiftEndTimeUpdateQuery.acquire();
        // Slot 1 is the only parameter, the end time written to each shift whose endTime is NULL.
        statement.bindLong(1, this.endTime);
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on every exit. The statement goes back to its query object after endTransaction.
            this.dao.__db.endTransaction();
            this.dao.__shiftEndTimeUpdateQuery.release(statement);
        }
    }
}
