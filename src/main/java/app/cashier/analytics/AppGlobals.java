package app.cashier.analytics;

import android.graphics.Bitmap;

/**
 * State the app keeps in memory for the whole process, shared by the workers and the printing
 * code.
 */
public final class AppGlobals {

    /**
     * The receipt logo: ImageCachingWorker loads it from cacheDir/logo.png, ImageDeleteWorker
     * clears it, and ReceiptPrinter prints it above the receipt text when set.
     */
    public static Bitmap logoBitmap;

    private AppGlobals() {
    }
}
