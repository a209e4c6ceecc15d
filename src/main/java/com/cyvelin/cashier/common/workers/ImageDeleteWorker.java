/*
 * Undoes what the compressor and caching workers set up. It deletes logo.png from the cache
 * directory, clears the stored logo path through ClearPathAction, and drops the in-memory
 * AppGlobals.logoBitmap. It reports Success unless one of these steps throws. Its foreground
 * notification uses id 1339 and the deleting_image text.
 */
package com.cyvelin.cashier.common.workers;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;

import com.cyvelin.cashier.R;

import java.io.File;

import kotlin.coroutines.Continuation;

import app.preferences.AppScheduler;

import app.cashier.analytics.AppGlobals;

import androidx.work.ForegroundInfo;

public final class ImageDeleteWorker extends CoroutineWorker {

    public ImageDeleteWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @Nullable
    @Override
    public Object getForegroundInfo(@NonNull Continuation<? super ForegroundInfo> $completion) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "6545");
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        builder.setSilent(true);
        builder.setSmallIcon(R.drawable.ic_logo);
        builder.setColor(Color.WHITE);
        builder.setContentText(getApplicationContext().getString(R.string.deleting_image));
        Notification notification = builder.build();
        return new ForegroundInfo(1339, notification, 0);
    }

    @Nullable
    @Override
    public Object doWork(@NonNull Continuation<? super Result> $completion) {
        try {
            File path = getApplicationContext().getCacheDir();
            // The boolean result of delete is ignored, so a file that is already gone still leads
            // to the path and bitmap being cleared and to Success.
            new File(path, "logo.png").delete();
            AppScheduler preference = new AppScheduler(getApplicationContext());
            // The shared ClearPathAction instance holds no state, so one instance serves every
            // run.
            preference.edit(ClearPathAction.INSTANCE);
            // This runs after edit, so an exception from edit skips it and leaves the bitmap in
            // place while returning Failure.
            AppGlobals.logoBitmap = null;
            return new Result.Success();
        } catch (Exception e) {
            return new Result.Failure();
        }

    }


}
