/*
 * Provider type that ScopedProvider.wrap accepts for caching.
 */
package app.cashier.di;

import javax.inject.Provider;

public interface ScopedFactory<T> extends Provider<T> {
}
