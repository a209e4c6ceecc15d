/*
 * Implements CategoryDao on a Room database. insert and update each pass one Category to a
 * statement adapter inside a transaction on Room's coroutine executor. getAll returns a Flow that
 * runs SELECT * FROM categories again whenever the categories table changes. Both adapters and the
 * flow share the one RoomDatabase given to the constructor.
 */
package app.cashier.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.cyvelin.cashier.model.local.models.Category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Every write and query goes through this instance, and both adapters are built on it, so they
     * compile their statements against the same database.
     */
    public final RoomDatabase database;
    public final CategoryInsertAdapter insertAdapter;
    public final CategoryUpdateAdapter updateAdapter;

    @Override
    public final Object update(final Category category, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the Callable on its transaction executor. The coroutine
        // resumes with Unit, or with the exception the update threw.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // A throwing update skips setTransactionSuccessful() but still reaches endTransaction(), so beginTransaction() never stays unpaired.
                CategoryDao_Impl.this.database.beginTransaction();
                try {
                    CategoryDao_Impl.this.updateAdapter.handle(category);
                    CategoryDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Builds both adapters eagerly from the given database, so they are ready before the first
     * insert or update.
     */
    public CategoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        this.updateAdapter = new CategoryUpdateAdapter(database);
    }

    @Override
    public final Object insert(final Category category, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                CategoryDao_Impl.this.database.beginTransaction();
                try {
                    // Same pairing as update: setTransactionSuccessful() only after a successful insert, endTransaction() always.
                    CategoryDao_Impl.this.insertAdapter.insert(category);
                    CategoryDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow getAll() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The query has no bind arguments, so the count is 0. It is handed to CategoryListQuery,
        // which the flow calls again each time the watched table changes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
        // false keeps the reads outside a transaction. Only the names in the table array are
        // watched for invalidation, so writes to other tables do not make the flow emit again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"categories"}, new CategoryListQuery(this, query));
    }
}
