/*
 * LiveData observer for the table order screen, where kind selects the handling. Kind 0 hands the
 * category list to the fragment's categories adapter. Any other kind launches
 * UpdateProductsCoroutine in the fragment's lifecycle scope with the new product list.
 */
package app.cashier.tables;

import androidx.lifecycle.Observer;

import com.cyvelin.cashier.ui.tables.TableOrderFragment;

import app.base.ui.BaseListAdapter;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TableOrderObserver implements Observer {
    // 0 observes the categories, any other value the products of a category
    public final int kind;
    public final TableOrderFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                TableOrderFragment this$0 = this.fragment;
                List categories = (List) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BaseListAdapter categoriesAdapter = this$0.categoriesAdapter;
                // categoriesAdapter is assigned after construction; if it is still unset when
                // categories arrive, Kotlin's uninitialized-property exception is thrown, so it
                // must be set before this observer is registered.
                if (categoriesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
                    throw null;
                }

                categoriesAdapter.submitList(categories);
                break;
            }
            default: {
                TableOrderFragment this$0 = this.fragment;
                List products = (List) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Starts a fresh coroutine for each emission, scoped to the fragment's own
                // lifecycle rather than its view lifecycle.
                new UpdateProductsCoroutine(this$0, products).launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0));
                break;
            }
        }
    }

    public TableOrderObserver(TableOrderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
