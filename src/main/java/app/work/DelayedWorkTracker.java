/*
 * Holds a GreedyScheduler, a RunnableScheduler and an initially empty HashMap, plus a log tag;
 * ScheduleWorkRunnable reads the tag and the scheduler from it when it runs.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final RunnableScheduler clock;
    public final GreedyScheduler scheduler;
    public final HashMap scheduledRuns;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledRuns = new HashMap();
    }
}
