/*
 * Turns the rows of the owner's manager query into a list of Manager objects. call() runs the
 * query on the owner's database and looks up each column index by name once. For each row it reads
 * nullable strings, parses the permissions JSON into a map, turns integer flags into booleans and
 * passes the creation timestamp through DateConverter. The cursor is closed on every path, and an
 * empty result gives an empty list.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Manager;
import com.google.gson.Gson;

import app.util.StringBooleanMapType;

import converters.DateConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ManagerQueryCallable implements Callable<List<? extends Manager>> {
    public final RoomSQLiteQuery query;
    public final ManagerShiftDaoImpl owner;

    public ManagerQueryCallable(ManagerShiftDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * release() on the query runs only when this object is collected, never after call(), so every call
     * reuses the same query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public List<? extends Manager> call() {
        String name;
        String password;
        ArrayList<Manager> list;
        Cursor cursor = DBUtil.query(this.owner.__db, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if the query's result lacks any of these columns,
            // before any row is read.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int isAdminIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdmin");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The capacity matches the row count because one Manager is added per row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String permissionsString = null;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                if (cursor.isNull(passwordIndex)) {
                    password = null;
                } else {
                    password = cursor.getString(passwordIndex);
                }
                if (!cursor.isNull(permissionsIndex)) {
                    permissionsString = cursor.getString(permissionsIndex);
                }
                // Permissions are stored as a JSON map and parsed with Gson.
                Type type = new StringBooleanMapType().getType();
                // Gson returns null for a null JSON string, so a NULL permissions column yields a
                // null map.
                Object parsed = new Gson().fromJson(permissionsString, type);
                Map permissions = (Map) parsed;
                // Any nonzero value counts as true: 1 and 2 both give isActive true, and only 0
                // gives false.
                boolean isActive = cursor.getInt(isActiveIndex) != 0;
                boolean isAdmin = cursor.getInt(isAdminIndex) != 0;
                // The value is kept boxed so that a NULL creationDate reaches DateConverter as
                // null rather than 0.
                Long creationTime = null;
                if (!cursor.isNull(creationDateIndex)) {
                    creationTime = cursor.getLong(creationDateIndex);
                }
                Date creationDate = DateConverter.fromTimestamp(creationTime);
                int id = cursor.getInt(idIndex);
                list.add(new Manager(name, password, permissions, isActive, isAdmin, creationDate, id));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
