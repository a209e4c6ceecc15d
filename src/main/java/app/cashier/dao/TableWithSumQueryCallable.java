/*
 * Maps each row of TableDao.getAll's grouped query into a TableWithItemSum. Each result holds a
 * Table built from isFull and id, the item sum and the oldest item time.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.cyvelin.cashier.model.local.models.Table;

import app.tuples.TableWithItemSum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TableWithSumQueryCallable implements Callable<List<TableWithItemSum>> {
    public final TableDao dao;
    public final RoomSQLiteQuery query;

    public TableWithSumQueryCallable(TableDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The flow reruns call() with this same query on each change, so release waits until this
     * object is collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public List<TableWithItemSum> call() {
        int itemSum;
        long oldestOrderTime;
        boolean isFull;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            List<TableWithItemSum> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position in SELECT order: 0 is id, 1 is isFull, 2 is itemSum
                // and 3 is oldestOrderTime.
                itemSum = cursor.getInt(2);
                oldestOrderTime = cursor.getLong(3);
                isFull = cursor.getInt(1) != 0;
                Table item = new Table(isFull);
                item.setId(cursor.getInt(0));
                list.add(new TableWithItemSum(item, itemSum, oldestOrderTime));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
