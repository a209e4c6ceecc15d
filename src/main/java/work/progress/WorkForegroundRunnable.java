/*
 * Carries out the background half of a foreground request on the task thread. It checks that the
 * work is still running, asks the foreground processor to start the work in the foreground, and
 * sends the service intent that shows it. The future created by WorkProgressUpdaterImpl is
 * completed with null on success or with the thrown exception, so the caller learns the outcome
 * only through that future.
 */
package work.progress;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class WorkForegroundRunnable implements Runnable {

    public final WorkProgressUpdaterImpl owner;
    public final SettableFuture listener;
    public final UUID workId;
    public final ForegroundInfo foregroundInfo;
    public final Context context;

    public WorkForegroundRunnable(
        WorkProgressUpdaterImpl owner,
        SettableFuture listener,
        UUID workId,
        ForegroundInfo foregroundInfo,
        Context context) {
        this.owner = owner;
        this.listener = listener;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A cancelled future only gets completed, the foreground info is not applied.
            if (!listener.isCancelled()) {
                String id = workId.toString();
                WorkInfo.State state = owner.workSpecDao.getState(id);
                // A null state means there is no work spec for this id. Both that case and
                // finished work fail, and the exception reaches the caller through the future.
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before"
                                                        + " a ListenableWorker signals completion of "
                                                        + "work by returning an instance of Result.");
                }

                owner.processor.startForeground(id, foregroundInfo);

                // The intent carries the generational id built from the stored work spec for this
                // id, together with the same foreground info.
                Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(context, WorkSpecKt.generationalId(owner.workSpecDao.getWorkSpec(id)),
                    foregroundInfo);
                context.startService(intent);
            }

            listener.set(null);
        } catch (Throwable throwable) {
            listener.setException(throwable);
        }
    }
}
