/*
 * Supplies the ViewModelStore for a view model that lives in the parent fragment. It uses the same
 * owner producer as the factory producer, so the view model is stored where its factory was
 * chosen.
 */
package app.edit.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class EditProductFragmentViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public EditProductFragmentViewModelStoreProducer(EditProductFragmentOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    /**
     * Asks the owner on every call; the owner must be a ViewModelStoreOwner or the cast throws.
     */
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // A null store throws here, with this text as the message, instead of reaching the
        // ViewModelProvider.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
