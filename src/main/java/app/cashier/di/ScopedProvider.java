/*
 * Caches the first value from a wrapped provider, so every later get returns that same object, and
 * detects a recursive call that yields a different value.
 */
package app.cashier.di;

import javax.inject.Provider;

import dagger.Lazy;

public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    /**
     * UNINITIALIZED rather than null marks the empty state, so a null result is cached too.
     * volatile lets the unlocked read in get see a value once it is published.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Example: get calls the provider, which through a cycle calls get again and stores A. The
     * outer call then gets B, finds A already stored here and throws.
     */
    public static void checkReentrant(Object current, Object result) {
        boolean initialized;
        if (current != UNINITIALIZED) {
            initialized = true;
        } else {
            initialized = false;
        }
        if (initialized && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
        }
    }

    public static Provider wrap(ScopedFactory factory) {
        if ((Object) factory instanceof ScopedProvider) {
            return factory;
        }
        return new ScopedProvider<>(factory);
    }

    // Double-checked locking: the wrapped provider is called at most once.
    @Override
    public final T get() {
        T result = (T) this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = (T) this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    checkReentrant(this.instance, result);
                    this.instance = result;
                    // Dropping the provider releases it once the value is cached.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
