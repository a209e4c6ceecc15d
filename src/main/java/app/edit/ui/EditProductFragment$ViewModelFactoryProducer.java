package app.edit.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class EditProductFragment$ViewModelFactoryProducer extends ta.k_2 implements sa.a_2 {
    public final sa.a_2 ownerProducer;
    public final Fragment fragment;

    public EditProductFragment$ViewModelFactoryProducer(EditProductFragment$OwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Prefers the owner's default factory; an owner without one, or one returning null, falls back
     * to this fragment's factory.
     */
    @Override
    public final Object d() {
        HasDefaultViewModelProviderFactory owner = null;
        Object viewModel = ownerProducer.d();
        if (viewModel instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) viewModel;
        }
        ViewModelProvider.Factory result = owner == null ? null : owner.getDefaultViewModelProviderFactory();
        if (result == null) {
            // For EditProductFragment this is the override in HiltInjectedFragment.
            result = fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(result, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return result;
    }
}
