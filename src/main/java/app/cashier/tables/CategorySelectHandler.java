package app.cashier.tables;


import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.ui.tables.TableOrderFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectHandler extends Lambda implements Function1 {
    public final TableOrderFragment fragment;

    @Override
    public final Object invoke(Object object) {
        Category category = (Category) object;
        // A selected category gets its own product query. Each selection registers a new observer
        // with kind 1.
        if (category != null) {
            TableOrderFragment fragment = this.fragment;
            fragment.observeWithViewLifecycle(fragment.getViewModel().getProductsByCategory(category), new TableOrderObserver(this.fragment, 1));
        } else {
            // With no category selected, products are loaded by LoadProductsCoroutine instead.
            new LoadProductsCoroutine(this.fragment).launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment));
        }

        return Unit.INSTANCE;
    }

    public CategorySelectHandler(TableOrderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
