package app.repository;

import app.base.BaseRepository;
import app.cashier.dao.OrderApi;
import app.cashier.dao.ProductDao;
import app.preferences.AppScheduler;

/**
 * The orders DAO, the products DAO and the preference store, as the singleton component hands
 * them to SyncOrdersWorker (provider 12), which reads the orders to send through dao.
 */
public final class OrdersRepository extends BaseRepository {

    public final OrderApi dao;

    public final ProductDao productDao;

    public final AppScheduler preferences;

    public OrdersRepository(OrderApi dao, ProductDao productDao, AppScheduler preferences) {
        super();
        this.dao = dao;
        this.productDao = productDao;
        this.preferences = preferences;
    }
}
