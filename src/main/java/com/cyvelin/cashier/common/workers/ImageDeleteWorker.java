package com.cyvelin.cashier.common.workers;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import c0.s_2;

import com.cyvelin.cashier.R;

import java.io.File;

import app.coroutines.context.d_2;

import app.preferences.AppScheduler;

import app.cashier.analytics.AppGlobals;

import w1.f;

/**
 * Deletes the cached logo file, clears the stored path and drops the in-memory bitmap.
 */
public final class ImageDeleteWorker extends CoroutineWorker {

    public ImageDeleteWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @Nullable
    @Override
    public Object i() {
        // Unlike the sibling workers, this one doesn't set FLAG_ONLY_ALERT_ONCE; it pairs with
        // 1339.
        s_2 builder = new s_2(getApplicationContext(), "6545");
        builder.f(Notification.FLAG_ONGOING_EVENT, true);
        builder.f(Notification.FLAG_AUTO_CANCEL, true);
        builder.j = Notification.PRIORITY_MIN;
        builder.d(getApplicationContext().getString(R.string.app_name));
        builder.o = true;
        builder.v.icon = R.drawable.ic_logo;
        builder.r = Color.WHITE;
        builder.c(getApplicationContext().getString(R.string.deleting_image));
        Notification notification = builder.a();
        return new f(1339, 0, notification);
    }

    @Nullable
    @Override
    public Object doWork(@NonNull d_2<? super Result> $completion) {
        try {
            File path = getApplicationContext().getCacheDir();
            // The result of delete() isn't checked, so a file that is already gone still leads to
            // Success.
            new File(path, "logo.png").delete();
            // logoPath is cleared even if the delete failed, so the stored path no longer names
            // the file.
            AppScheduler preference = new AppScheduler(getApplicationContext());
            preference.edit(ClearPathAction.INSTANCE);
            // This is cleared last; an exception in the edit above skips it and reports Failure.
            AppGlobals.logoBitmap = null;
            return new Result.Success();
        } catch (Exception e) {
            return new Result.Failure();
        }

    }


}
