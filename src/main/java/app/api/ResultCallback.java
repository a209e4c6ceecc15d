/*
 * Receives a finished pending result through one callback method.
 */
package app.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ResultCallback {
    void onResult(BasePendingResult<?> basePendingResult);
}
