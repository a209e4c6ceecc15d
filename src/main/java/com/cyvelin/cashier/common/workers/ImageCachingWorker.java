package com.cyvelin.cashier.common.workers;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import c0.s_2;

import com.cyvelin.cashier.R;

import java.io.File;

import app.coroutines.context.d_2;

import app.cashier.analytics.AppGlobals;

import app.view.helpers.UiUtils;

import w1.f;

/**
 * Loads the logo that ImageCompressorWorker cached into AppGlobals.logoBitmap.
 */
public final class ImageCachingWorker extends CoroutineWorker {

    public ImageCachingWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @Nullable
    @Override
    public Object i() {
        // Builds the notification passed to f with 1338; the sibling workers use 1337 and 1339.
        s_2 builder = new s_2(getApplicationContext(), "6545");
        builder.f(Notification.FLAG_ONGOING_EVENT, true);
        builder.f(Notification.FLAG_AUTO_CANCEL, true);
        builder.f(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.j = Notification.PRIORITY_MIN;
        builder.d(getApplicationContext().getString(R.string.app_name));
        builder.o = true;
        builder.v.icon = R.drawable.ic_logo;
        builder.c(getApplicationContext().getString(R.string.saving_image));
        Notification notification = builder.a();
        return new f(1338, 0, notification);
    }

    @Nullable
    @Override
    public Object doWork(@NonNull d_2<? super Result> $completion) {
        try {
            File path = getApplicationContext().getCacheDir();
            // This name must match the file ImageCompressorWorker writes and ImageDeleteWorker
            // deletes.
            File file = new File(path, "logo.png");

            if (file.exists()) {
                Uri cachedImageUri = Uri.fromFile(file);
                AppGlobals.logoBitmap = UiUtils.decodeBitmapFromUri(getApplicationContext(), cachedImageUri);
                return new Result.Success();
            } else {
                // A missing file reports Failure rather than Retry, and AppGlobals.logoBitmap
                // keeps its previous value.
                return new Result.Failure();
            }
        } catch (Exception e) {
            // An exception while decoding also ends in Failure.
            return new Result.Failure();
        }
    }


}
