/*
 * Paging source for expenses. LimitOffsetPagingSource runs the query it was given one page at a
 * time and hands each page's cursor to convertRows, which turns the rows into Expense objects.
 * Columns are found by name on each call, so the mapping does not depend on column order.
 */
package app.cashier.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.cyvelin.cashier.model.local.models.Expense;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;

public final class ExpenseListQuery extends LimitOffsetPagingSource<Expense> {

    public final ExpenseDaoImpl expenseDao;

    public ExpenseListQuery(ExpenseDaoImpl eDao, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
        this.expenseDao = eDao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The cursor holds one page, so getCount is that page's row count, not the table's.
        ArrayList list = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int amount = cursor.getInt(amountIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            // A NULL creationDate goes to the converter as null rather than being read with
            // getLong.
            Date creationDate = DateConverter.fromTimestamp(cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex)));
            int id = cursor.getInt(idIndex);
            list.add(new Expense(amount, name, creationDate, id));
        }
        return list;
    }
}
