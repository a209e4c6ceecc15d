/*
 * Handles messages on the given looper for one client. For ids 1 and 2 it holds the client's lock
 * r, and when a client condition holds it sets s.e and calls t.c(). Any other id is only logged.
 */
package app.api;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.api.z;

public final class ClientHandler extends y5.c_2 {
    public final z
    client;

    public ClientHandler(z client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            // Id 1 acts only when client.h() returns true; the finally block releases the lock on
            // both return paths.
            case 1:
                z client = this.client;
                client.r.lock();
                try {
                    if (client.h()) {
                        client.s.e = true;
                        client.t.c();
                        return;
                    }
                    return;
                } finally {
                    client.r.unlock();
                }
            // Id 2 tests the field y instead of calling h(), under the same lock.
            case 2:
                z target = this.client;
                target.r.lock();
                try {
                    if (target.y) {
                        target.s.e = true;
                        target.t.c();
                    }
                    return;
                } finally {
                    target.r.unlock();
                }
            default:
                // Capacity 31 fits the 20-character prefix plus the longest int text,
                // "-2147483648", which is 11 characters.
                StringBuilder sb = new StringBuilder(31);
                sb.append("Unknown message id: ");
                sb.append(what);
                Log.w("GoogleApiClientImpl", sb.toString());
                return;
        }
    }
}
