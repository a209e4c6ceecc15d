/*
 * Binds typed values to numbered statement parameters; bindDouble and bindString take the value
 * before the position, unlike the others.
 */
package app.db.sqlite;

import java.io.Closeable;

public interface SqlStatementBinder extends Closeable {
    public abstract void bindBlob(int position, byte[] value);

    public abstract void bindDouble(double value, int position);

    public abstract void bindLong(int position, long value);

    public abstract void bindNull(int position);

    public abstract void bindString(String value, int position);
}
