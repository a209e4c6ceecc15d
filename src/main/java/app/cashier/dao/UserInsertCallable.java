package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.User;

import java.util.concurrent.Callable;

public final class UserInsertCallable implements Callable<Long> {
    public final OrderDao dao;
    public final User user;

    public UserInsertCallable(OrderDao dao, User user) {
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Long call() {
        long rowId;
        this.dao.database.c();
        try {
            // q() runs only after g returns; m() runs on every path.
            rowId = this.dao.userInserter.g(this.user);
            this.dao.database.q();
            return rowId;
        } finally {
            this.dao.database.m();
        }
    }
}
