package app.cashier.dao;

public final class SequenceResetter extends h1.a0_2 {
    public SequenceResetter(h1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Once tables is emptied, the next AUTOINCREMENT id starts from 1 again.
        return "UPDATE sqlite_sequence SET seq = 0 WHERE name= 'tables'";
    }
}
