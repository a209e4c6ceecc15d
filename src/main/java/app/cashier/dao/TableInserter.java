package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Table;

public final class TableInserter extends h1.i_2 {
    public TableInserter(h1.r_2 database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new id; an existing id replaces
        // that row.
        return "INSERT OR REPLACE INTO `tables` (`isFull`,`id`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public final void d(n1.f statement, Object entity) {
        Table table = (Table) entity;
        statement.S(1, table.isFull() ? 1L : 0L);
        statement.S(2, table.getId());
    }
}
