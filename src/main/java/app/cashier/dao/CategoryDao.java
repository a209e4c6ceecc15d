package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CategoryDao {

    /**
     * Writes return Object and take a continuation. getAll returns a Flow and takes none.
     */
    Object insert(Category category, Continuation<? super Unit> continuation);

    Object update(Category category, Continuation<? super Unit> continuation);

    Flow getAll();
}
