/*
 * Maps work specs that ask for battery-not-low onto the shared battery tracker. A false tracker
 * state counts as unmet, and ConstraintController does the rest of the work.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.BatteryNotLowTracker;
import trackers.Trackers;

public final class BatteryNotLowController extends ConstraintController {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super((BatteryNotLowTracker) Trackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        // Unboxing a null would throw, but the base class checks for null before it calls this
        // method.
        return !((Boolean) obj).booleanValue();
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }
}
