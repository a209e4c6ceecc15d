/*
 * Runs the same step as message id 2 when u() is called: under the client's lock r, it sets s.e
 * and calls t.c() if y is set.
 */
package app.api;

import java.lang.ref.WeakReference;

import app.api.z;

public final class ClientTimeoutTask extends a1.a_2 {
    /**
     * The weak reference does not keep the client reachable.
     */
    public WeakReference<z> clientRef;

    public ClientTimeoutTask(z client) {
        this.clientRef = new WeakReference<>(client);
    }

    // Does nothing once the client has been garbage collected.
    @Override
    public final void u() {
        z client = this.clientRef.get();
        if (client == null) {
            return;
        }
        client.r.lock();
        try {
            if (client.y) {
                client.s.e = true;
                client.t.c();
            }
        } finally {
            client.r.unlock();
        }
    }
}
