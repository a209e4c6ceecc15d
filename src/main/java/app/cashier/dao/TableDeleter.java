package app.cashier.dao;

public final class TableDeleter extends h1.a0_2 {
    public TableDeleter(h1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so every row of tables is removed.
        return "DELETE FROM tables";
    }
}
