/*
 * Maps work specs that ask for storage-not-low onto the shared storage tracker. A false tracker
 * state counts as unmet, and ConstraintController does the rest of the work.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.StorageNotLowTracker;
import trackers.Trackers;

public final class StorageNotLowController extends ConstraintController {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super((StorageNotLowTracker) Trackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean isStateInvalid(Object obj) {
        // Unboxing a null would throw, but the base class checks for null before it calls this
        // method.
        return !((Boolean) ((Boolean) obj)).booleanValue();
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }
}
