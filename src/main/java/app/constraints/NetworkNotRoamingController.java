/*
 * Maps work specs that need a NOT_ROAMING network onto the shared network state tracker. From API
 * 24 on, the check fails unless the network is both connected and not roaming.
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

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        boolean z;
        NetworkState state = (NetworkState) obj;
        if (Build.VERSION.SDK_INT >= 24) {
            // A network that is connected but roaming fails here. Only a network that is connected
            // and not roaming reaches the final false.
            if (!state.isConnected || !state.isNotRoaming) {
                z = true;
                return z;
            }
        } else {
            // Before API 24 this logs on every check and then accepts any connected network,
            // roaming or not.
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected;
        }
        z = false;
        return z;
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

}
