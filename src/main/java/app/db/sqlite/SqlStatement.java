/*
 * A bindable compiled statement run as an insert or update/delete.
 */
package app.db.sqlite;

public interface SqlStatement extends SqlStatementBinder {
    public abstract long executeInsert();

    public abstract int executeUpdateDelete();
}
