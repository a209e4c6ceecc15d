package repository;

import app.cashier.dao.DriverDao;

/**
 * Holds the drivers DAO (the drivers screens, and the driver of an order). A null argument is
 * stored without a check.
 */
public final class DriverRepository {

    public final DriverDao driverDao;

    public DriverRepository(DriverDao driverDao) {
        this.driverDao = driverDao;
    }
}
