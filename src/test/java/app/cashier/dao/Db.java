package app.cashier.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cyvelin.cashier.model.local.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.sqlite.SimpleSqlQuery;
import app.modules.ApplicationModule;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Opens cashier_database the way the singleton component (provider 1) builds it, and runs DAO calls. */
final class Db {
    private Db() {
    }

    static AppDatabase open() {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "cashier_database");
        builder.addMigrations(ApplicationModule.MIGRATION_1_2, ApplicationModule.MIGRATION_2_3,
                ApplicationModule.MIGRATION_3_4, ApplicationModule.MIGRATION_4_5,
                ApplicationModule.MIGRATION_5_6, ApplicationModule.MIGRATION_6_7,
                ApplicationModule.MIGRATION_7_8, ApplicationModule.MIGRATION_8_9,
                ApplicationModule.MIGRATION_9_10, ApplicationModule.MIGRATION_10_11);
        return builder.build();
    }

    /** Runs one suspend DAO call (given its continuation) to its result. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation, Object> call) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first value a DAO flow emits. */
    static <T> T first(Flow<?> flow) {
        return await(c -> FlowKt.first(flow, c));
    }

    /** A blocking DAO call, run off the main thread as Room requires. */
    static <T> T blocking(Callable<T> call) {
        return await(c -> BuildersKt.withContext(Dispatchers.getIO(), (scope, c2) -> {
            try {
                return call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, c));
    }

    /** The first column of every row of a plain query, read off the main thread. */
    static List<Long> column(AppDatabase db, String sql) {
        return blocking(() -> {
            List<Long> values = new ArrayList<>();
            try (Cursor cursor = db.query(new SimpleSqlQuery(sql), null)) {
                while (cursor.moveToNext()) {
                    values.add(cursor.isNull(0) ? null : cursor.getLong(0));
                }
            }
            return values;
        });
    }

    /** The first page (up to 50 rows) a paged DAO query loads. */
    static <T> List<T> page(PagingSource<Integer, ?> source) {
        PagingSource.LoadResult<Integer, ?> result = await(c -> source.load(new PagingSource.LoadParams.Refresh<>(null, 50, false), c));
        return (List<T>) ((PagingSource.LoadResult.Page<Integer, ?>) result).getData();
    }
}
