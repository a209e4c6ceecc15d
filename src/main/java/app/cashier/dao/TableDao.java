package app.cashier.dao;

import java.util.ArrayList;

/**
 * Each statement helper is built once here and shared by every call made on this dao.
 */
public final class TableDao implements ReportDao {
    public final h1.r_2 database;
    public final TableInserter tableInserter;
    public final OrderItemDeleter orderItemDeleter;
    public final TableDeleter tableDeleter;
    public final SequenceResetter sequenceResetter;

    public TableDao(h1.r_2 database) {
        this.database = database;
        this.tableInserter = new TableInserter(database);
        this.orderItemDeleter = new OrderItemDeleter(database);
        this.tableDeleter = new TableDeleter(database);
        this.sequenceResetter = new SequenceResetter(database);
    }

    @Override
    public final eb.d0_2 getAll() {
        // The orderId test sits in the ON clause, not in WHERE, so a table with no open items
        // still appears, with NULL sum and time. Example: open items 2×150 and 1×50 give itemSum
        // 350.
        h1.w_2 tables = h1.w_2.a_2.a("SELECT t.id,t.isFull,SUM(oi.count * oi.price) AS itemSum,MIN(oi.creationDate) AS oldestOrderTime FROM tables t LEFT JOIN order_items oi ON t.id = oi.table_id AND oi.orderId is null GROUP BY t.id;", 0);
        return h1.f.d(database, new String[]{"tables", "order_items"}, new TableWithSumQueryCallable(this, tables));
    }

    @Override
    public final Object insertTables(ArrayList tables, TableDaoContinuation continuation) {
        return h1.f.e(database, new TableListInsertCallable(this, tables), continuation);
    }

    public final Object deleteAllTables(TableDaoContinuation continuation) {
        return h1.f.e(database, new TableDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object deleteOrderItemsAfterTable(int nextTableId, TableDaoContinuation continuation) {
        return h1.f.e(database, new OrderItemDeleteByTableCallable(this, nextTableId), continuation);
    }

    @Override
    public final Object resetSequence(TableDaoContinuation continuation) {
        return h1.f.e(database, new SequenceResetCallable(this), continuation);
    }

    // Runs the table reset inside a single database transaction.
    @Override
    public final Object resetTable(int tableLimit, ma.d_2<? super ia.i_2> continuation) {
        return h1.u_2.b(database, new ResetTableBlock(this, tableLimit), continuation);
    }

}
