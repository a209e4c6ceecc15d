package app.cashier.dao;

public interface UserFlowDao {
    /**
     * userId becomes the single query parameter in UserDao.
     */
    eb.d0_2 observeUser(int userId);
}
