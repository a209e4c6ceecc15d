/*
 * Inserts one user through the dao's userInserter inside a transaction on the dao's database. It
 * returns the row id that insertAndReturnId reports, boxed as a Long.
 */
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
        this.dao.__db.beginTransaction();
        try {
            // setTransactionSuccessful() runs only after insertAndReturnId returns; endTransaction() runs on every path.
            rowId = this.dao.userInserter.insertAndReturnId(this.user);
            this.dao.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
