/*
 * Accepts a request to run work in the foreground and carries it out off the caller's thread.
 * setForegroundAsync returns a fresh future at once and posts a WorkForegroundRunnable to the task
 * executor. That runnable uses this object's processor and work spec DAO and then completes the
 * future.
 */
package work.progress;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * A {@link ForegroundUpdater} that hands the foreground info of running work to the
 * {@link ForegroundProcessor}.
 */
public final class WorkProgressUpdaterImpl implements ForegroundUpdater {

    static {
        // The logger tag is built when the class loads, and the result is not stored.
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor processor;
    public final TaskExecutor workTaskExecutor;
    public final WorkSpecDao workSpecDao;

    public WorkProgressUpdaterImpl(
        WorkDatabase workDatabase,
        ForegroundProcessor processor,
        TaskExecutor workTaskExecutor) {
        this.processor = processor;
        this.workTaskExecutor = workTaskExecutor;
        // The DAO is taken once here and shared by every runnable this updater posts.
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(final Context context,
                                                     final UUID id,
                                                     final ForegroundInfo foregroundInfo) {
        final SettableFuture<Void> future = SettableFuture.create();
        workTaskExecutor.executeOnTaskThread(
            new WorkForegroundRunnable(this, future, id, foregroundInfo, context));
        return future;
    }
}
