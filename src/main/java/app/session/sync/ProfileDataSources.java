/*
 * Groups the category and product DAOs and exposes the products as a stream of paged data.
 */
package app.session.sync;

import app.cashier.dao.CategoryDao;
import app.cashier.dao.ProductDao;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.cyvelin.cashier.model.local.models.Product;

import kotlinx.coroutines.flow.Flow;

public final class ProfileDataSources {

    public final CategoryDao categoryDao;
    public final ProductDao productDao;

    public ProfileDataSources(CategoryDao categoryDao, ProductDao productDao) {
        super();
        this.categoryDao = categoryDao;
        this.productDao = productDao;
    }

    /**
     * Every product, paged; each page load runs productDao.getAll() anew.
     */
    public final Flow<PagingData<Product>> getProducts() {
        // Pages hold 20 items, loading starts from a null key, and LoadAllFromProfileStore is the
        // factory the Pager calls whenever it needs a new paging source.
        return new Pager<Integer, Product>(new PagingConfig(20), null, new LoadAllFromProfileStore(this)).getFlow();
    }
}
