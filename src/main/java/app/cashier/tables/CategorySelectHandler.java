package app.cashier.tables;


import androidx.lifecycle.LiveData;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.ui.tables.TableOrderFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class CategorySelectHandler extends Lambda implements Function1 {
    public final TableOrderFragment fragment;
    // What feeds the products list now: the selected category's query, or the collector of all
    // products.
    public LiveData products;
    public Job productsJob;

    @Override
    public final Object invoke(Object object) {
        Category category = (Category) object;
        // The previous selection's query and collector stop first, so only this one fills the list.
        if (products != null) {
            products.removeObservers(this.fragment.getViewLifecycleOwner());
        }
        if (productsJob != null) {
            productsJob.cancel((CancellationException) null);
        }
        // A selected category gets its own product query. Each selection registers a new observer
        // with kind 1.
        if (category != null) {
            TableOrderFragment fragment = this.fragment;
            products = fragment.getViewModel().getProductsByCategory(category);
            fragment.observeWithViewLifecycle(products, new TableOrderObserver(this.fragment, 1));
        } else {
            // With no category selected, products are loaded by LoadProductsCoroutine instead.
            productsJob = new LoadProductsCoroutine(this.fragment).launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment));
        }

        return Unit.INSTANCE;
    }

    public CategorySelectHandler(TableOrderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
