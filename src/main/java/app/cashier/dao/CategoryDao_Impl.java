package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Category;

import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class CategoryDao_Impl implements CategoryDao {
    public final h1.r_2 database;
    public final CategoryInsertAdapter insertAdapter;
    public final CategoryUpdateAdapter updateAdapter;

    @Override
    public final Object update(final Category category, ma.d_2<? super ia.i_2> continuation) {
        return h1.f.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // A throwing update skips q() but still reaches m(), so c() never stays unpaired.
                CategoryDao_Impl.this.database.c();
                try {
                    CategoryDao_Impl.this.updateAdapter.e(category);
                    CategoryDao_Impl.this.database.q();
                    return ia.i_2.a;
                } finally {
                    CategoryDao_Impl.this.database.m();
                }
            }
        }, continuation);
    }

    public CategoryDao_Impl(h1.r_2 database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        this.updateAdapter = new CategoryUpdateAdapter(database);
    }

    @Override
    public final Object insert(final Category category, ma.d_2<? super ia.i_2> continuation) {
        return h1.f.e(this.database, new Callable() {
            @Override
            public final Object call() {
                CategoryDao_Impl.this.database.c();
                try {
                    // Same pairing as update: q() only after a successful insert, m() always.
                    CategoryDao_Impl.this.insertAdapter.f(category);
                    CategoryDao_Impl.this.database.q();
                    return ia.i_2.a;
                } finally {
                    CategoryDao_Impl.this.database.m();
                }
            }
        }, continuation);
    }

    @Override
    public final eb.d0_2 getAll() {
        TreeMap<Integer, h1.w_2> queryPool = h1.w_2.y;
        // The second argument matches the number of ? placeholders, which is zero here.
        final h1.w_2 query = h1.w_2.a_2.a("SELECT * FROM categories", 0);
        // The array names every table the SQL reads. Keep it in step if the query starts reading
        // other tables.
        return h1.f.d(this.database, new String[]{"categories"}, new CategoryListQuery(this, query));
    }
}
