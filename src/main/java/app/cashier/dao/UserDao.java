package app.cashier.dao;

public final class UserDao implements UserFlowDao {
    public final androidx.lifecycle.j dateConverter = new androidx.lifecycle.j();
    public final h1.r_2 database;

    public UserDao(h1.r_2 database) {
        this.database = database;
    }

    @Override
    public final eb.d0_2 observeUser(int userId) {
        h1.w_2 query = h1.w_2.a_2.a("SELECT * FROM users where id=? limit 1", 1);
        // Binds the only placeholder; index 1 is the first "?".
        query.S(1, userId);
        // users is the only table this query reads.
        return h1.f.d(this.database, new String[]{"users"}, new UserByIdCallable(this, query));
    }
}
