package app.cashier.dao;

public final class ShiftEndTimeUpdateQuery extends h1.a0_2 {

    public ShiftEndTimeUpdateQuery(h1.r_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Only rows with a NULL endTime change. Shifts that already ended keep their end time.
        return "UPDATE shifts SET endTime = ? WHERE endTime IS NULL";
    }
}
