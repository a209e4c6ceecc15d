/*
 * Signals a null parameter as a RemoteException with a fixed message.
 */
package app.printer;

import android.os.RemoteException;

public final class NullParameterException extends RemoteException {
    public NullParameterException() {
        super("parameter must be not null!");
    }
}
