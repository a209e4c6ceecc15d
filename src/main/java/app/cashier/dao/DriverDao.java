package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.tuples.DriverWithOrders;

import java.util.List;

/**
 * Continuation-taking methods are Kotlin suspend functions; insert resolves to a Long row id.
 */
public interface DriverDao {
    Object insert(Driver driver, Continuation<? super Long> continuation);

    Object delete(Driver driver, Continuation<? super Unit> continuation);

    Flow<Driver> findById(int id);

    Flow<List<DriverWithOrders>> getAll();
}
