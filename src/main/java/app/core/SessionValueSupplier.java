/*
 * Singleton supplier that fetches the current SessionFlagValues from the SessionFlags supplier on
 * every call and returns its session value.
 */
package app.core;

import flags.SessionFlagValues;
import flags.SessionFlags;

public final class SessionValueSupplier implements ValueSupplier {
    public static final SessionValueSupplier INSTANCE = new SessionValueSupplier();

    @Override
    public final Object get() {
        return ((SessionFlagValues) SessionFlags.INSTANCE.supplier.get()).sessionValue();
    }
}
