/*
 * Singleton supplier that returns the data value from the current DataFlags snapshot each time get
 * is called.
 */
package app.core;

import flags.DataFlags;

public final class DataSupplier implements ValueSupplier {
    public static final DataSupplier INSTANCE = new DataSupplier();

    @Override
    public final Object get() {
        return DataFlags.INSTANCE.currentData().dataValue();
    }
}
