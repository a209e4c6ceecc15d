package app.cashier.dao;

import android.database.Cursor;

import androidx.activity.n_2;

import com.cyvelin.cashier.model.local.models.Expense;

import java.util.ArrayList;
import java.util.Date;

/**
 * Maps getAll rows by column name. Rows keep the cursor's order, newest first.
 */
public final class ExpenseListQuery extends j1.d_2<Expense> {

    public final ExpenseDaoImpl expenseDao;

    public ExpenseListQuery(ExpenseDaoImpl eDao, h1.w_2 query, h1.r_2 database, String... tables) {
        super(query, database, tables);
        this.expenseDao = eDao;
    }

    @Override
    public final ArrayList d(Cursor cursor) {
        int amountIndex = n_2.g(cursor, "amount");
        int nameIndex = n_2.g(cursor, "name");
        int creationDateIndex = n_2.g(cursor, "creationDate");
        int idIndex = n_2.g(cursor, "id");
        ArrayList list = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int amount = cursor.getInt(amountIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            // A NULL creationDate reaches the converter as null rather than 0.
            Date creationDate = androidx.lifecycle.j.f(cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex)));
            int id = cursor.getInt(idIndex);
            list.add(new Expense(amount, name, creationDate, id));
        }
        return list;
    }
}
