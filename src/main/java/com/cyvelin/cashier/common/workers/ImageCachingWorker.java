/*
 * A background job that loads the cached logo.png, written by ImageCompressorWorker, from the app
 * cache directory into AppGlobals.logoBitmap. It returns Success once the file exists and the
 * decode call returns. It returns Failure when the file is missing or any exception is thrown.
 * getForegroundInfo supplies the silent, low-priority notification WorkManager shows when the work
 * runs in the foreground.
 */
package com.cyvelin.cashier.common.workers;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;

import com.cyvelin.cashier.R;

import java.io.File;

import kotlin.coroutines.Continuation;

import app.cashier.analytics.AppGlobals;

import app.view.helpers.UiUtils;

import androidx.work.ForegroundInfo;

public final class ImageCachingWorker extends CoroutineWorker {

    public ImageCachingWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @Nullable
    @Override
    public Object getForegroundInfo(@NonNull Continuation<? super ForegroundInfo> $completion) {
        // Builds the notification passed to ForegroundInfo with 1338; the sibling workers use 1337 and 1339.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "6545");
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        builder.setSilent(true);
        builder.setSmallIcon(R.drawable.ic_logo);
        builder.setContentText(getApplicationContext().getString(R.string.saving_image));
        Notification notification = builder.build();
        // The final 0 is the foreground service type argument, so no specific type is declared.
        return new ForegroundInfo(1338, notification, 0);
    }

    @Nullable
    @Override
    public Object doWork(@NonNull Continuation<? super Result> $completion) {
        try {
            File path = getApplicationContext().getCacheDir();
            File file = new File(path, "logo.png");

            // A missing file returns Failure without touching AppGlobals.logoBitmap, so any bitmap
            // already held there stays.
            if (file.exists()) {
                Uri cachedImageUri = Uri.fromFile(file);
                // Success follows whatever the decode call yields, and its result is stored as is.
                AppGlobals.logoBitmap = UiUtils.decodeBitmapFromUri(getApplicationContext(), cachedImageUri);
                return new Result.Success();
            } else {
                return new Result.Failure();
            }
        } catch (Exception e) {
            // Every exception, including one from decoding, is reported as Failure rather than
            // Retry.
            return new Result.Failure();
        }
    }


}
