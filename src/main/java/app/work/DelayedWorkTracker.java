package app.work;

import androidx.work.Logger;

import java.util.HashMap;

import scheduling.ServiceMapper;

/**
 * Starts with an empty, unsynchronized map of scheduled runs. Access from several threads needs
 * outside locking.
 */
public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final ServiceMapper clock;
    public final WorkScheduler scheduler;
    public final HashMap scheduledRuns;

    public DelayedWorkTracker(WorkScheduler scheduler, ServiceMapper clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledRuns = new HashMap();
    }
}
