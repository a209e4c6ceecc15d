/*
 * Takes an image URI from the IMAGE_URL input and decodes it. It scales the image to a fixed
 * height that depends on paper size, keeping the aspect ratio. It saves the result as a PNG at
 * logo.png in the cache directory, replacing any earlier file. Last, it records the file's
 * absolute path in the ReceiptText preferences through SavePathAction. ImageCachingWorker later
 * loads that same file, and ImageDeleteWorker removes it. Sizing reads the paper size from
 * ReceiptPrinter.printer, so a printer must already be set there when this work runs. The
 * foreground notification differs from the caching worker's only by its white accent colour and id
 * 1337.
 */
package com.cyvelin.cashier.common.workers;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;

import com.cyvelin.cashier.R;

import kotlin.io.FilesKt;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.coroutines.Continuation;

import app.preferences.AppScheduler;

import app.printer.ReceiptPrinter;

import app.view.helpers.UiUtils;

import androidx.work.ForegroundInfo;

public final class ImageCompressorWorker extends CoroutineWorker {

    public ImageCompressorWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    @Nullable
    @Override
    public Object getForegroundInfo(@NonNull Continuation<? super ForegroundInfo> $completion) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "6545");
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        builder.setSilent(true);
        builder.setSmallIcon(R.drawable.ic_logo);
        builder.setColor(Color.WHITE);
        builder.setContentText(getApplicationContext().getString(R.string.saving_image));
        Notification notification = builder.build();
        return new ForegroundInfo(1337, notification, 0);
    }

    @Nullable
    @Override
    public Object doWork(@NonNull Continuation<? super Result> $completion) {

        Bitmap originalBitmap = null;

        // A missing IMAGE_URL key leaves the bitmap null, which ends the work as a failure below.
        String path = getInputData().getString("IMAGE_URL");
        if (path != null) {
            Uri cachedImageUri = Uri.parse(path);
            originalBitmap = UiUtils.decodeBitmapFromUri(getApplicationContext(), cachedImageUri);
        }

        // Returning here, before anything is written, leaves the cached file and the stored path
        // untouched when the input cannot be decoded.
        if (originalBitmap == null) {
            return Result.failure();
        }

        float ratio = 1.0f;
        if (originalBitmap != null) {
            // Width over height, for example 800x400 gives 2.0.
            ratio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
        }

        Activity activity = ReceiptPrinter.context;
        int baseHeight = 0;
        // Calling equals on the literal means a null paper size falls through to 150 like any
        // other value other than "80".
        if ("80".equals(ReceiptPrinter.printer.getPaperSize())) {
            baseHeight = 200;
        } else baseHeight = 150;
        // With ratio 2.0 this gives 400 on "80" paper and 300 otherwise; the int cast truncates,
        // so 1.3337 times 150 becomes 200.
        int finalWidth = (int) (ratio * baseHeight);
        // Passing false turns off bilinear filtering, so the scaling uses nearest-neighbour
        // sampling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, finalWidth, baseHeight, false);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        File file = new File(getApplicationContext().getCacheDir(), "logo.png");
        // writeBytes replaces the contents of an existing logo.png.
        FilesKt.writeBytes(file, bytes);
        AppScheduler preference = new AppScheduler(getApplicationContext());
        // The path is stored only after the file is fully written, so a saved path always names a
        // complete image.
        preference.edit(new SavePathAction(file));
        return new Result.Success();
    }


}
