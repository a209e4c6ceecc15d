package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Continuation-taking methods are Kotlin suspend functions. A null categoryId in getByCategory
 * matches no products.
 */
public interface ProductDao {
    Object insert(Product product, Continuation<? super Long> continuation);

    Object update(Product product, Continuation<? super Unit> continuation);

    Object delete(Product product, Continuation<? super Unit> continuation);

    Object updatePhoto(int id, String photo, Continuation<? super Unit> continuation);

    Flow<List<Product>> getByCategory(Integer categoryId);

    ProductListQuery getAll();

}
