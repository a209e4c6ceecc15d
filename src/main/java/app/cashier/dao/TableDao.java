/*
 * Room data access for dining tables and their loose order items. The constructor builds one
 * shared statement or insertion adapter on the given database for each write. insertTables,
 * deleteAllTables, deleteOrderItemsAfterTable and resetSequence each wrap a Callable that uses one
 * of these in CoroutinesRoom.execute with a transaction. getAll returns a Flow that reruns its
 * query whenever tables or order_items change. resetTable hands the work to SetTablesCountAction
 * inside withTransaction.
 */
package app.cashier.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.cyvelin.cashier.model.local.models.Table;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

public final class TableDao implements ReportDao {
    public final RoomDatabase database;
    public final TableInserter tableInserter;
    public final OrderItemDeleter orderItemDeleter;
    public final TableDeleter tableDeleter;
    public final SequenceResetter sequenceResetter;

    public TableDao(RoomDatabase database) {
        this.database = database;
        this.tableInserter = new TableInserter(database);
        this.orderItemDeleter = new OrderItemDeleter(database);
        this.tableDeleter = new TableDeleter(database);
        this.sequenceResetter = new SequenceResetter(database);
    }

    @Override
    public final Flow getAll() {
        // The LEFT JOIN keeps tables that have no matching items, with NULL sum and time, and only
        // items with a null orderId are counted. Example: loose items 2 × 300 and 1 × 150 on one
        // table give itemSum 750.
        RoomSQLiteQuery tables = RoomSQLiteQuery.acquire("SELECT t.id,t.isFull,SUM(oi.count * oi.price) AS itemSum,MIN(oi.creationDate) AS oldestOrderTime FROM tables t LEFT JOIN order_items oi ON t.id = oi.table_id AND oi.orderId is null GROUP BY t.id;", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tables", "order_items"}, new TableWithSumQueryCallable(this, tables));
    }

    @Override
    public final Object insertTables(ArrayList<Table> tables, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TableListInsertCallable(this, tables), continuation);
    }

    public final Object deleteAllTables(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TableDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object deleteOrderItemsAfterTable(int nextTableId, Continuation<? super Unit> continuation) {
        // This removes loose items of tables whose id is above nextTableId, not those of
        // nextTableId itself.
        return CoroutinesRoom.execute(database, true, new OrderItemDeleteByTableCallable(this, nextTableId), continuation);
    }

    @Override
    public final Object resetSequence(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new SequenceResetCallable(this), continuation);
    }

    // Runs the table reset inside a single database transaction.
    @Override
    public final Object resetTable(int tableLimit, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, new SetTablesCountAction(this, tableLimit), continuation);
    }

}
