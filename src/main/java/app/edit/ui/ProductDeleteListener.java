/*
 * Confirm handler for deleting a product: it launches DeleteProductCoroutine for the captured
 * product in EditFragment's view model scope and dismisses the dialog at once.
 */
package app.edit.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.cyvelin.cashier.model.local.models.Product;
import com.cyvelin.cashier.ui.edit.EditFragment;
import com.cyvelin.cashier.ui.edit.EditViewModel;

public final class ProductDeleteListener implements DialogInterface.OnClickListener {

    public final EditFragment fragment;

    public final Product product;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditFragment fragment_ = fragment;
        Product product_ = product;
        int requestCode = EditFragment.defaultRequestCode;
        EditViewModel vm = (EditViewModel) fragment_.viewModelLazy.getValue();
        // Launched on viewModelScope, so the delete outlives the dialog and the fragment's view
        // and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteProductCoroutine(vm, product_).invoke(continuation));
        // Dismissal does not wait for the delete to finish.
        dialogInterface.dismiss();
    }

    public ProductDeleteListener(EditFragment fragment, Product product) {
        super();
        this.fragment = fragment;
        this.product = product;
    }
}
