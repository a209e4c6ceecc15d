package app.cashier.dao;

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
        n1.f statement = this.dao.__shiftEndTimeUpdateQuery.a();
        // endTime fills the only placeholder, so every open shift gets the same value.
        statement.S(1, this.endTime);
        this.dao.__db.c();
        try {
            statement.u();
            this.dao.__db.q();
            return ia.i_2.a;
        } finally {
            // Runs on every exit. The statement goes back to its query object after m.
            this.dao.__db.m();
            this.dao.__shiftEndTimeUpdateQuery.c(statement);
        }
    }
}
