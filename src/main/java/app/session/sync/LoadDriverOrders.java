/*
 * Zero-argument supplier that fetches a driver's orders through the orderApi field of the captured
 * DriverRepository.
 */
package app.session.sync;

import app.cashier.dao.OrderApi;

import com.cyvelin.cashier.model.local.models.Driver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadDriverOrders extends Lambda implements Function0 {

    public final DriverRepository driverRepository;
    public final Driver driver;

    public LoadDriverOrders(DriverRepository driverRepository, Driver driver) {
        super(0);
        this.driverRepository = driverRepository;
        this.driver = driver;
    }

    @Override
    public final java.lang.Object invoke() {
        DriverRepository driverRepository = this.driverRepository;
        OrderApi orderApi = driverRepository.orderApi;
        Driver driver = this.driver;
        // A null driver is passed on as a null id rather than failing here; otherwise the int id
        // is boxed, e.g. a driver with id 7 queries getOrdersByDriver(7).
        return orderApi.getOrdersByDriver(driver == null ? null : Integer.valueOf(driver.getId()));
    }
}
