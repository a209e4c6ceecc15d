/*
 * Maps work specs that need a METERED network onto the shared network state tracker. From API 26
 * on, the check fails unless the network is both connected and metered.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.NetworkStateTracker;
import trackers.Trackers;
import work.Logger;
import work.NetworkType;
import workconstraints.NetworkState;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        boolean z;
        NetworkState networkState = (NetworkState) obj;
        if (Build.VERSION.SDK_INT >= 26) {
            // A network that is connected but unmetered fails here. Only a network that is
            // connected and metered falls through to the final false.
            if (!networkState.isConnected || !networkState.isMetered) {
                z = true;
                return z;
            }
        } else {
            // Before API 26 this logs on every check and then accepts any connected network,
            // metered or not.
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.isConnected;
        }
        z = false;
        return z;
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

}
