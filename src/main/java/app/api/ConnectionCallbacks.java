/*
 * Callbacks for a connection being made, with a bundle, or suspended.
 */
package app.api;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);
    void onConnected(Bundle bundle);
}
