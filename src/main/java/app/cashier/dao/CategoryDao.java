package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Category;

public interface CategoryDao {

    /**
     * Writes return Object and take a continuation. getAll returns an eb.d0_2 and takes none.
     */
    Object insert(Category category, ma.d_2<? super ia.i_2> continuation);

    Object update(Category category, ma.d_2<? super ia.i_2> continuation);

    eb.d0_2 getAll();
}
