/*
 * Inserts a list of tables in one transaction by binding and executing one shared insert statement
 * per entity.
 */
package app.cashier.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TableListInsertCallable implements Callable<Unit> {
    public final TableDao dao;
    public final List entities;

    public TableListInsertCallable(TableDao dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            TableInserter inserter = this.dao.tableInserter;
            SupportSQLiteStatement statement = inserter.acquire();
            try {
                // If any insert throws, setTransactionSuccessful is skipped and every row inserted
                // earlier in this call rolls back. An empty list commits nothing new.
                for (Object entity : this.entities) {
                    inserter.bind(statement, entity);
                    statement.executeInsert();
                }
            } finally {
                // The statement is released before the transaction is marked successful and ended.
                inserter.release(statement);
            }
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
