/*
 * Singleton supplier that reads the current count from CountFlags on each get call and returns it
 * cast to int and boxed.
 */
package app.core;

import flags.CountFlags;

public final class CountSupplier implements ValueSupplier {
    public static final CountSupplier INSTANCE = new CountSupplier();

    @Override
    public final Object get() {
        return (int) CountFlags.INSTANCE.currentCounts().countValue();
    }
}
