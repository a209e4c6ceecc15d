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
        this.owner.database.c();
        try {
            // q() is reached only when the upsert returns; m() runs on every path, including an
            // upsert that throws.
            rowId = this.owner.managerUpsertAdapter.e(this.manager);
            this.owner.database.q();
            return rowId;
        } finally {
            this.owner.database.m();
        }
    }
}
