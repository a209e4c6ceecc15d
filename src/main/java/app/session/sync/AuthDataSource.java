package app.session.sync;

import app.cashier.dao.ExpenseDao;

/**
 * Holds the expense DAO. A null argument is stored without a check.
 */
public final class AuthDataSource {

    public final ExpenseDao expenseDao;

    public AuthDataSource(ExpenseDao expenseDao) {
        super();
        this.expenseDao = expenseDao;
    }
}
