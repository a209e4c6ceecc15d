package app.session.sync;

import app.base.BaseRepository;
import app.cashier.dao.OrderApi;
import app.cashier.dao.OrderItemDao;
import app.preferences.AppScheduler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only preferences is null-checked. orderApi and orderItemDao are stored as given, even when null.
 */
public final class DriverRepository extends BaseRepository {
    
    public final OrderApi orderApi;
    
    public final OrderItemDao orderItemDao;
    
    public final AppScheduler preferences;
    
    public DriverRepository(OrderApi orderApi, OrderItemDao orderItemDao, AppScheduler preferences) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.orderApi = orderApi;
        this.orderItemDao = orderItemDao;
        this.preferences = preferences;
    }
}
