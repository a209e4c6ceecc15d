package app.cashier.di;

import inject.DaggerProvider;

/**
 * Marker type accepted by ScopedProvider.wrap. It adds no methods.
 */
public interface ScopedFactory<T> extends DaggerProvider<T> {
}
