/*
 * Declares a client connection lifecycle: connect, disconnect and a state query, enqueueing of
 * calls, and handlers for connected, suspended and failed events.
 */
package app.api;

import android.os.Bundle;

public interface ClientConnectionManager {
    boolean isConnected();
    void connect();
    <A, T extends com.google.android.gms.common.api.internal.a_2<? extends n5.e_2, A>> T enqueue(T call);
    void onConnectionSuspended(int cause);
    void onConnectionFailed(m5.b_2 result, com.google.android.gms.common.api.a_2<?> api, boolean flag);
    void onConnected(Bundle bundle);
    void disconnect();

}
