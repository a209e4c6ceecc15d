package app.cashier.dao;

import java.util.concurrent.Callable;

public final class SequenceResetCallable implements Callable<ia.i_2> {
    public final TableDao dao;

    public SequenceResetCallable(TableDao dao) {
        this.dao = dao;
    }

    @Override
    public ia.i_2 call() {
        n1.f statement = this.dao.sequenceResetter.a();
        this.dao.database.c();
        try {
            // q() is skipped if the update throws; m() and the statement release always run.
            statement.u();
            this.dao.database.q();
            return ia.i_2.a;
        } finally {
            this.dao.database.m();
            this.dao.sequenceResetter.c(statement);
        }
    }
}
