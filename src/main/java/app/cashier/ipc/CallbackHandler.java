/*
 * Handler bound to a given looper, optionally with a callback that sees messages first.
 */
package app.cashier.ipc;

import android.os.Handler;
import android.os.Looper;

import android.os.Handler.Callback;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
