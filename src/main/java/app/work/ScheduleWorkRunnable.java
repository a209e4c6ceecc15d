/*
 * Runnable that, when run, logs the WorkSpec id under the tracker's tag and hands the WorkSpec to
 * the tracker's GreedyScheduler.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkRunnable
implements Runnable {
    public final WorkSpec workSpec;
    public final DelayedWorkTracker tracker;

    public ScheduleWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format((String)"Scheduling work %s", (Object[])new Object[]{this.workSpec.id}));
        // Nothing here prevents repeat runs; each run calls schedule again for the same WorkSpec.
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
