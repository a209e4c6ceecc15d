package data;

import app.cashier.dao.ReportDao;

/**
 * Holds the tables DAO (the settings' tables count and the tables screen). A null argument is
 * stored without a check.
 */
public final class LocalRepository {

    public final ReportDao tableDao;

    public LocalRepository(ReportDao tableDao) {
        this.tableDao = tableDao;
    }
}
