/*
 * Declares the database operations callers rely on: transactions, executing raw SQL, compiling
 * statements and running cursor queries, optionally cancellable through a CancellationSignal.
 * Being Closeable, an instance is released with close().
 */
package app.db.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    public abstract void beginTransaction();

    public abstract void beginTransactionNonExclusive();

    public abstract void endTransaction();

    public abstract void execSql(String sql);

    public abstract SqlStatement compileStatement(String sql);

    public abstract boolean inTransaction();

    public abstract boolean isOpen();

    public abstract boolean isWriteAheadLoggingEnabled();

    public abstract Cursor rawQuery(SupportSQLiteQuery query);

    public abstract Cursor rawQueryWithSignal(SupportSQLiteQuery query, CancellationSignal signal);

    public abstract void setTransactionSuccessful();
}
