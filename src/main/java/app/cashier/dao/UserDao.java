/*
 * Room access to users. observeUser binds the id to a single-row query and returns a Flow built on
 * UserByIdCallable. The Flow re-reads the user whenever the users table changes and emits null
 * while no row matches.
 */
package app.cashier.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import converters.DateConverter;
public final class UserDao implements UserFlowDao {
    public final DateConverter dateConverter = new DateConverter();
    public final RoomDatabase database;

    public UserDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Flow observeUser(int userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users where id=? limit 1", 1);
        query.bindLong(1, userId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, new UserByIdCallable(this, query));
    }
}
