/*
 * Supplies on each call the ViewModelProvider.Factory for a view model kept by the owner that the
 * owner producer returns, which is the parent fragment. It shares that owner producer with the
 * store producer, so the factory and the store come from the same owner.
 */
package app.edit.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class EditProductFragmentViewModelFactoryProducer extends Lambda implements Function0 {
    /**
     * Typed as Function0 but always given the owner producer, whose invoke returns the parent
     * fragment.
     */
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public EditProductFragmentViewModelFactoryProducer(EditProductFragmentOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Prefers the owner's default factory; an owner without one, or one returning null, falls back
     * to this fragment's factory.
     */
    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory owner = null;
        Object viewModel = ownerProducer.invoke();
        if (viewModel instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) viewModel;
        }
        ViewModelProvider.Factory result = owner == null ? null : owner.getDefaultViewModelProviderFactory();
        if (result == null) {
            // For EditProductFragment this is the override in HiltInjectedFragment.
            result = fragment.getDefaultViewModelProviderFactory();
        }
        // If both sources gave null, this throws a NullPointerException and the string is only its
        // message.
        Intrinsics.checkNotNullExpressionValue(result, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return result;
    }
}
