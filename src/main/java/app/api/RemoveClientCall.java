/*
 * Removes the entry for apiKey from a connection's map g, and completes its source with FALSE when
 * no entry was there.
 */
package app.api;

import app.api.d_2;
import app.api.g_2;
import app.api.i1_2;
import app.api.t0_2;

public final class RemoveClientCall extends TaskApiCall<Boolean> {
    public final g_2.a_2<?> apiKey;

    public RemoveClientCall(g_2.a_2<?> key, l6.j<Boolean> completionSource) {
        super(completionSource);
        this.apiKey = key;
    }

    @Override
    public final void execute(d_2.a_2 connection) {
        if (((t0_2) connection.g.get(this.apiKey)) != null) {
            throw null;
        }
    }

    @Override
    public final void doExecute(d_2.a_2<?> connection) {
        // The entry is removed before the check, so the map no longer holds it even when the throw
        // follows.
        if (((t0_2) connection.g.remove(this.apiKey)) != null) {
            throw null;
        }
        // Reached only when the key mapped to nothing.
        this.completionSource.c(Boolean.FALSE);
    }

    @Override
    public final void c(i1_2 tracker, boolean enabled) {}
}
