package app.cashier.dao;

import android.database.Cursor;

import com.cyvelin.cashier.model.local.models.User;

import java.util.concurrent.Callable;

public final class UserByIdCallable implements Callable<User> {
    public final UserDao dao;
    public final h1.w_2 query;

    public UserByIdCallable(UserDao dao, h1.w_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // g() runs only when this object is collected, so every call reuses the same query.
        this.query.g();
    }

    @Override
    public User call() {
        Cursor cursor = androidx.activity.p_2.j(this.dao.database, this.query, false);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int nameIndex = androidx.activity.n_2.g(cursor, "name");
            int phoneIndex = androidx.activity.n_2.g(cursor, "phone");
            int locationIndex = androidx.activity.n_2.g(cursor, "location");
            int creationDateIndex = androidx.activity.n_2.g(cursor, "creationDate");
            int idIndex = androidx.activity.n_2.g(cursor, "id");
            User result = null;
            // Only the first row is read; with no matching row the result stays null.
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
                // A NULL creationDate is passed on as a null Long, not as 0.
                if (cursor.isNull(creationDateIndex)) {
                    creationTime = null;
                } else {
                    creationTime = Long.valueOf(cursor.getLong(creationDateIndex));
                }
                // A NULL id would read as 0.
                result = new User(name, phone, location, androidx.lifecycle.j.f(creationTime), cursor.getInt(idIndex));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
