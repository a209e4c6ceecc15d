package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Manager;

import java.util.concurrent.Callable;

public final class ManagerInsertCallable implements Callable<Long> {
    public final Manager manager;
    public final ManagerShiftDaoImpl owner;

    public ManagerInsertCallable(ManagerShiftDaoImpl owner, Manager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public Long call() {
        long rowId;
        this.owner.__db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when the upsert returns; endTransaction() runs on every path, including an
            // upsert that throws.
            rowId = this.owner.__upsertAdapterOfManager.upsertAndReturnId(this.manager);
            this.owner.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.owner.__db.endTransaction();
        }
    }
}
