package app.db.sqlite;

/**
 * A query with no bound arguments, so its SQL must hold no placeholders.
 */
public final class SimpleSqlQuery implements SqlQuery {
    public final String query;

    public SimpleSqlQuery(String query)
    {
        this.query = query;
    }

    @Override
    public final void bindTo(SqlStatementBinder statement)
    {
        /* no params here */
    }

    @Override
    public final String getSql()
    {
        return this.query;
    }
}
