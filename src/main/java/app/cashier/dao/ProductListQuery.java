/*
 * Paging source for products whose convertRows reads columns by position, not name, so the query
 * it is given must select them in a fixed order: column 0 a nullable string, 1 an int, 2 and 3
 * ints, 4 and 5 nullable strings.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.cyvelin.cashier.model.local.models.Product;

import java.util.ArrayList;

public final class ProductListQuery extends LimitOffsetPagingSource<Product> {

    public ProductListQuery(RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        ArrayList list = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String name = cursor.isNull(0) ? null : cursor.getString(0);
            int price = cursor.getInt(1);
            // The third, seventh and eighth constructor arguments are always null; column 2 is
            // passed first and column 3 last.
            list.add(new Product(cursor.getInt(2), name, null, cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), price, null, null, cursor.getInt(3)));
        }
        return list;
    }
}
