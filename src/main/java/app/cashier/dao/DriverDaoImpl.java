/*
 * Stores drivers in one Room database. Writes run as suspending calls, each inside its own
 * transaction. Reads come back as flows that rerun their query whenever a watched table changes.
 * Saving goes through an upsert adapter that first tries the insert statement and, on a key
 * conflict, falls back to the update statement. Deletion uses a separate adapter keyed by id. The
 * adapters and the query callables share the database field and the single date converter.
 */
package app.cashier.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.tuples.DriverWithOrders;

import converters.DateConverter;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class DriverDaoImpl implements DriverDao {
  public final RoomDatabase database;

  public final EntityUpsertionAdapter upsertAdapter;

  public final DriverDeleteAdapter deleteAdapter;

  public final DateConverter converters = new DateConverter();

  public DriverDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.deleteAdapter = new DriverDeleteAdapter(database);
    // kind 1 is the insertion adapter, kind 0 the update adapter
    this.upsertAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a driver that was never saved is inserted without
        // an explicit id. Any other id is inserted as given; if it already exists, the upsert goes
        // on to the update statement.
        return "INSERT INTO `drivers` (`name`,`creationDate`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        final Driver driver = (Driver) entity;
        if (driver.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, driver.getName());
        }
        converters.getClass();
        // The creation date is stored as a Long timestamp, and a null from the converter is bound
        // as SQL NULL.
        final Long _tmp = DateConverter.dateToTimestamp(driver.getCreationDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, driver.getId());
      }
    }, new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        return "UPDATE `drivers` SET `name` = ?,`creationDate` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        final Driver driver = (Driver) entity;
        if (driver.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, driver.getName());
        }
        converters.getClass();
        final Long _tmp = DateConverter.dateToTimestamp(driver.getCreationDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // The id is bound twice, once as the new value and once in the WHERE clause, so an update
        // never moves a row to another id.
        statement.bindLong(3, driver.getId());
        statement.bindLong(4, driver.getId());
      }
    });
  }

  @Override
  public Object insert(final Driver driver, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        // The transaction makes the insert attempt and any fallback update atomic. Because
        // endTransaction sits in finally, the work rolls back if setTransactionSuccessful was not
        // reached.
        database.beginTransaction();
        try {
          final Long _result = upsertAdapter.upsertAndReturnId(driver);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Driver driver, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          deleteAdapter.handle(driver);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Driver> findById(final int id) {
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // DriverByIdQuery takes over this pooled statement and releases it when it is finalized. The
    // flow watches only the drivers table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM drivers where id=? limit 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(database, false, new String[] {"drivers"}, new DriverByIdQuery(DriverDaoImpl.this, _statement));
  }

  @Override
  public Flow<List<DriverWithOrders>> getAll() {
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // Sums today's order totals per driver. Dates are stored in milliseconds, hence the division
    // by 1000 before unixepoch, and both sides work in UTC. The CAST gives the left side integer
    // affinity, so strftime text such as '07' is converted and equals 7. The date filter sits in
    // the ON clause of the LEFT JOIN, so a driver with no orders today still appears, and IFNULL
    // turns that driver's NULL sum into 0. For example, orders of 12.5 and 7.5 today give 20.0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n                SELECT d.*, IFNULL(SUM(o.totalPrice), 0) AS totalOrdersToday\n"
            + "                FROM drivers d\n"
            + "                LEFT JOIN  orders o ON d.id = o.driverId\n"
            + "                and CAST(strftime('%d', datetime(o.creationDate/1000, 'unixepoch')) AS int) = strftime('%d',date('now')) and CAST(strftime('%m', datetime(o.creationDate/1000, 'unixepoch')) AS int) = strftime('%m',date('now')) and CAST(strftime('%Y', datetime(o.creationDate/1000, 'unixepoch')) AS int) = strftime('%Y',date('now'))\n"
            + "                GROUP BY d.id, d.name;\n"
            + "           ", 0);
    // Both tables are watched, so a new order makes the flow emit the totals again.
    return CoroutinesRoom.createFlow(database, false, new String[] {"drivers","orders"}, new DriverTotalsQuery(DriverDaoImpl.this, _statement));
  }
}
