/*
 * Stores products through separate insert, update and delete adapters, plus a shared statement for
 * updating a photo, all bound to one database. Each write is a suspending call that runs in its
 * own transaction. Reads either return a flow that reruns when the products table changes, or hand
 * a pooled statement to ProductListQuery.
 */
package app.cashier.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvelin.cashier.model.local.models.Product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class ProductDaoImpl implements ProductDao {
  public final RoomDatabase database;

  public final ProductInsertAdapter insertAdapter;

  public final ProductDeleteAdapter deleteAdapter;

  public final ProductUpdateAdapter updateAdapter;

  public final ProductPhotoUpdateQuery photoUpdateQuery;

  public ProductDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ProductInsertAdapter(database);
    this.deleteAdapter = new ProductDeleteAdapter(database);
    this.updateAdapter = new ProductUpdateAdapter(database);
    this.photoUpdateQuery = new ProductPhotoUpdateQuery(database);
  }

  @Override
  public Object insert(final Product product, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          // insertAndReturnId returns the row id. With the INSERT OR REPLACE statement, an
          // existing id replaces that row instead of failing.
          final Long _result = insertAdapter.insertAndReturnId(product);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Product product, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // handle runs the full update statement for this product, matched by its id.
          updateAdapter.handle(product);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Product product, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          deleteAdapter.handle(product);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePhoto(final int id, final String photo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is acquired and bound before the transaction begins. It must be
        // released in finally, after endTransaction, so that later calls can reuse it.
        final SupportSQLiteStatement _stmt = photoUpdateQuery.acquire();
        int _argIndex = 1;
        if (photo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, photo);
        }
        _argIndex = 2;
        // The photo goes into placeholder 1 and the id into placeholder 2, matching SET photo
        // before WHERE id.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          photoUpdateQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Product>> getByCategory(final Integer categoryId) {
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // Only six columns are selected, and ProductsQuery reads them by position, so any change to
    // this column list must match the indexes there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name,price,category_id,id,image,photo FROM products WHERE category_id = ?", 1);
    int _argIndex = 1;
    // A null category binds NULL. Since category_id = NULL is never true in SQL, the flow then
    // emits an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryId);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"products"}, new ProductsQuery(ProductDaoImpl.this, _statement));
  }

  @Override
  public ProductListQuery getAll() {
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // The statement takes no arguments, and ownership of it passes to ProductListQuery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name,price,category_id,id,image,photo FROM products", 0);
    return new ProductListQuery(_statement, database, "products");
  }
}
