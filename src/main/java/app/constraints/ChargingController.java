/*
 * Maps work specs that ask for charging onto the shared charging tracker. A false tracker state
 * counts as unmet, and ConstraintController does the rest of the work.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.ChargingTracker;
import trackers.Trackers;

public final class ChargingController extends ConstraintController {

    public ChargingController(Context context, TaskExecutor taskExecutor) {
        super((ChargingTracker) Trackers.getInstance(context, taskExecutor).chargingTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        // Unboxing a null would throw, but notifyListener tests for null before it calls this
        // method.
        return !((Boolean) ((Boolean) obj)).booleanValue();
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

}
