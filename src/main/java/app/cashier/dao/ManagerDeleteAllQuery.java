package app.cashier.dao;

public final class ManagerDeleteAllQuery extends h1.a0_2 {

    public ManagerDeleteAllQuery(h1.r_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Removes every manager row. With no placeholders, nothing is bound.
        return "Delete from managers";
    }
}
