/*
 * Holds a category DAO and a product DAO; LoadAllFromUserStore reads products through the
 * productDao field.
 */
package app.session.sync;

import app.cashier.dao.CategoryDao;
import app.cashier.dao.ProductDao;

public final class UserDataSources {

    public final CategoryDao categoryDao;
    public final ProductDao productDao;

    public UserDataSources(CategoryDao categoryDao, ProductDao productDao) {
        super();
        this.categoryDao = categoryDao;
        this.productDao = productDao;
    }
}
