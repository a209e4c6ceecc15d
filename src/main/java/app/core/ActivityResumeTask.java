/*
 * Runnable that carries a target component and a resume time, and runs the resume handling for
 * that target. Kind 0 passes the time to an AdExposureTracker. Any other kind runs the
 * session-side steps on a SessionTracker: it checks the worker thread, logs the time, may restart
 * engagement timing, cancels the pending delayed task and clears the stored resume-pending flag.
 * Last, if the service is enabled, it updates the session timer with the wall clock.
 */
package app.core;

import util.TaskHolder;

public final class ActivityResumeTask implements Runnable {
    public final int kind;
    public final ServiceComponent target;
    public final long time;

    public ActivityResumeTask(ServiceComponent target, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
    }

    @Override
    public final void run() {
        // kind decides the cast, 0 for AdExposureTracker and anything else for SessionTracker, so
        // a kind that does not match target throws ClassCastException.
        if (this.kind == 0) {
            AdExposureTracker subject = (AdExposureTracker) target;
            subject.onActivityResumed(this.time);
        } else {
            SessionTracker subject = (SessionTracker) target;
            long resumeTime = this.time;
            subject.ensureWorkerThread();
            subject.ensureInitialized();
            ((MeasurementService) subject.service).getLogger().verbose.logValue(resumeTime, "Activity resumed, time");
            // Engagement timing restarts when the config enables reset or a resume is still
            // flagged as pending; start and last time both become the resume time, so elapsed
            // engagement begins at zero.
            if (((MeasurementService) subject.service).config.isEngagementResetEnabled()
                    || ((MeasurementService) subject.service).getPrefs().resumePending.get()) {
                EngagementTracker engagement = subject.engagement;
                engagement.tracker.ensureWorkerThread();
                engagement.timer.cancel();
                engagement.startTime = resumeTime;
                engagement.lastTime = resumeTime;
            }
            TaskHolder holder = subject.pendingTask;
            SessionTracker holderTracker = (SessionTracker) holder.owner;
            holderTracker.ensureWorkerThread();
            DelayedTask task = (DelayedTask) holder.task;
            if (task != null) {
                // The queued callback is removed before resumePending is cleared, so the pending
                // task cannot run after this resume.
                holderTracker.handler.removeCallbacks(task);
            }
            ((MeasurementService) ((SessionTracker) holder.owner).service).getPrefs().resumePending.set(false);
            SessionTimer timer = subject.sessionTimer;
            timer.tracker.ensureWorkerThread();
            if (((MeasurementService) timer.tracker.service).isEnabled()) {
                // The timer gets System.currentTimeMillis() rather than resumeTime, so it sees the
                // current wall clock.
                timer.update(false, System.currentTimeMillis());
            }
        }
    }
}
