package app.edit.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class EditProductFragment$ViewModelStoreProducer extends ta.k_2 implements sa.a_2 {
    public final sa.a_2 ownerProducer;

    public EditProductFragment$ViewModelStoreProducer(EditProductFragment$OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    /**
     * Asks the owner on every call; the owner must be a ViewModelStoreOwner or the cast throws.
     */
    @Override
    public final Object d() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.d()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
