/*
 * Reads at most one User from the dao's by-id query. call() runs the query and resolves columns by
 * name. From the first row it builds a User, keeping nullable strings as null and passing the
 * creation timestamp through DateConverter; with no rows it returns null. The cursor is closed on
 * every path.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.User;

import converters.DateConverter;

import java.util.concurrent.Callable;

public final class UserByIdCallable implements Callable<User> {
    public final UserDao dao;
    public final RoomSQLiteQuery query;

    public UserByIdCallable(UserDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // release() runs only when this object is collected, so every call reuses the same query.
        this.query.release();
    }

    @Override
    public User call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            User result = null;
            // moveToFirst is false on an empty result, which leaves result null, and rows after
            // the first are never read.
            if (cursor.moveToFirst()) {
                String name;
                String phone;
                String location = null;
                Long creationTime;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                if (cursor.isNull(phoneIndex)) {
                    phone = null;
                } else {
                    phone = cursor.getString(phoneIndex);
                }
                if (!cursor.isNull(locationIndex)) {
                    location = cursor.getString(locationIndex);
                }
                if (cursor.isNull(creationDateIndex)) {
                    creationTime = null;
                } else {
                    // The value is boxed so that a NULL column stays null instead of becoming 0
                    // before conversion.
                    creationTime = Long.valueOf(cursor.getLong(creationDateIndex));
                }
                // Example: a row with a name, a NULL phone and a NULL creationDate yields a User
                // with a null phone and whatever DateConverter returns for null.
                result = new User(name, phone, location, DateConverter.fromTimestamp(creationTime), cursor.getInt(idIndex));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
