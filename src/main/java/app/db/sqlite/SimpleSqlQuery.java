/*
 * Wraps a fixed SQL string as a SupportSQLiteQuery with no arguments, so getSql returns the string
 * unchanged, getArgCount is zero and bindTo binds nothing.
 */
package app.db.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SimpleSqlQuery implements SupportSQLiteQuery {
    public final String query;

    public SimpleSqlQuery(String query)
    {
        this.query = query;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram statement)
    {
        /* no params here */
    }

    @Override
    public final String getSql()
    {
        return this.query;
    }

    @Override
    public final int getArgCount()
    {
        return 0;
    }
}
