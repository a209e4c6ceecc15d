/*
 * Maps work specs that need an unmetered network onto the shared network state tracker. On every
 * API level the check fails when the network is disconnected or metered.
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

public final class NetworkUnmeteredController extends ConstraintController {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // This check does not depend on the API level, unlike the metered and not-roaming
        // controllers.
        return !networkState.isConnected || networkState.isMetered;
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        // Below API 30 only UNMETERED matches. From 30 on, TEMPORARILY_UNMETERED specs are also
        // checked here.
        if (Build.VERSION.SDK_INT < 30) {
            return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
        }
        NetworkType constraints = workSpec.constraints.requiredNetworkType;
        return (NetworkType.UNMETERED == constraints || NetworkType.TEMPORARILY_UNMETERED == constraints);
    }

}
