package mapping;

import app.cashier.dao.UserFlowDao;

/**
 * Holds the customers (users) DAO, for the customer of an order. A null argument is stored
 * without a check.
 */
public final class ServiceMapper {

    public final UserFlowDao userDao;

    public ServiceMapper(UserFlowDao userDao) {
        this.userDao = userDao;
    }
}
