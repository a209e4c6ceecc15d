/*
 * Tests ManagerShiftDao and ExpenseDao on a freshly opened database. monthsAgo gives fixed dates
 * in earlier months, which the expense tests and StatsDaoTest use to place rows in the current,
 * previous or an older month.
 */
package app.cashier.dao;

import static app.cashier.dao.Db.await;
import static app.cashier.dao.Db.column;
import static app.cashier.dao.Db.first;
import static app.cashier.dao.Db.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.models.Expense;
import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.Shift;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Managers and shifts, and expenses. */
@RunWith(RobolectricTestRunner.class)
public class StaffExpenseDaoTest {
    private final AppDatabase db = Db.open();

    @After
    public void close() {
        db.close();
    }

    /** Noon (UTC) of the 15th, months before the current month. */
    static Date monthsAgo(int months) {
        // Day 15 exists in every month, so minusMonths never shifts the day. Noon UTC stays on the
        // same calendar day for any offset of up to twelve hours. For example, one month back from
        // any day of a month gives the 15th of the previous month at 12:00 UTC.
        return new Date(LocalDate.now(ZoneOffset.UTC).withDayOfMonth(15).minusMonths(months).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + 43_200_000L);
    }

    @Test
    public void managersAndShifts() {
        ManagerShiftDao dao = db.getManagerShiftDao();
        Manager admin = new Manager("Owner", "1111", Map.of(), true, true, new Date(), 0);
        // The generated id is copied back so that the admin equals the row read at the later
        // check.
        admin.setId(((Long) await(c -> dao.upsertManager(admin, c))).intValue());
        long cashier = await(c -> dao.upsertManager(new Manager("Cashier", "2222", Map.of("CAN_VIEW_ORDERS", true, "CAN_EDIT_ORDERS", false), true, false, new Date(), 0), c));
        // Editing keeps the id: the upsert updates the existing row.
        Manager edited = new Manager("Cashier B", "3333", Map.of("CAN_VIEW_ORDERS", true), false, false, new Date(), (int) cashier);
        await(c -> dao.upsertManager(edited, c));
        List<Manager> all = first(dao.getAll());
        assertEquals(2, all.size());
        // The row comes back equal to the edited object, including its permission map and both
        // flags.
        assertEquals(edited, all.get(1));
        assertEquals(Integer.valueOf(2), await(c -> dao.getManagerCount(c)));

        await(c -> dao.deleteManager(edited, c));
        assertEquals(List.of(admin), first(dao.getAll()));
        await(c -> dao.upsertManager(edited, c));
        await(c -> dao.deleteAllManagers(c));
        // deleteAllManagers empties the table regardless of how the rows were added.
        assertEquals(Integer.valueOf(0), await(c -> dao.getManagerCount(c)));

        await(c -> dao.insertShift(new Shift(new Date(1_000L), new Date(2_000L), 1, 0), c));
        await(c -> dao.insertShift(new Shift(new Date(3_000L), null, 2, 0), c));
        await(c -> dao.setOpenShiftsEndTime(9_000L, c));
        // Only the shift with no end time gets 9000. The closed shift keeps 2000.
        assertEquals(List.of(2_000L, 9_000L), column(db, "SELECT endTime FROM shifts ORDER BY id"));
    }

    @Test
    public void expensesPagedAndSummedByPeriod() {
        ExpenseDao dao = db.getExpenseDao();
        // Rent is dated now, Gas last month and Internet two months ago, so each falls in a
        // different period.
        for (Expense e : Arrays.asList(new Expense(1000, "Rent", new Date(), 0), new Expense(700, "Gas", monthsAgo(1), 0), new Expense(50, "Internet", monthsAgo(2), 0))) {
            await(c -> dao.insert(e, c));
        }
        // Saving an edited expense replaces the row with its id.
        Expense rent = new Expense(1200, "Rent", new Date(), 1);
        await(c -> dao.insert(rent, c));
        // Both lists hold only the current month's rows, here the edited Rent.
        assertEquals(List.of(rent), await(c -> dao.getExpenseItems(c)));
        assertEquals(List.of(rent), await(c -> dao.getExpenseList(c)));
        // count sums the amounts of the current month: 1200 for Rent alone. Gas and Internet are
        // older.
        assertEquals(Integer.valueOf(1200), await(c -> dao.count(c)));
        // getExpenses returns last month's rows, here Gas.
        List<Expense> lastMonth = await(c -> dao.getExpenses(c));
        assertEquals("Gas", lastMonth.get(0).getName());

        List<Expense> paged = page(dao.getAll());
        // The page is ordered newest first: Rent, Gas, Internet.
        assertEquals(List.of("Rent", "Gas", "Internet"), Arrays.asList(paged.get(0).getName(), paged.get(1).getName(), paged.get(2).getName()));
        await(c -> dao.delete(lastMonth.get(0), c));
        assertTrue(((List<?>) await(c -> dao.getExpenses(c))).isEmpty());
        await(c -> dao.delete(rent, c));
        // The Internet row remains but is two months old, so the current-month sum has no rows and
        // is null.
        assertNull(await(c -> dao.count(c)));
    }
}
