/*
 * Supplies the factory for a lazily created view model: it asks the owner from ownerProducer for
 * its default factory and falls back to the fragment's own default factory.
 */
package app.edit.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(ViewModelOwnerProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = null;
        Object owner = this.ownerProducer.invoke();
        // Owners that do not offer a default factory are handled like a null factory.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            // Also reached when the owner returns null from getDefaultViewModelProviderFactory.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
