/*
 * Maps work specs that need a CONNECTED network onto the shared network state tracker, and decides
 * from NetworkState whether that need is met.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.NetworkStateTracker;
import trackers.Trackers;
import work.NetworkType;
import workconstraints.NetworkState;

public final class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        NetworkState state = (NetworkState) obj;
        // From API 26 on, the network must also be validated. Older versions only check the
        // connection.
        if (Build.VERSION.SDK_INT >= 26) {
            return (!state.isConnected || !state.isValidated);
        } else {
            return !state.isConnected;
        }
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

}
