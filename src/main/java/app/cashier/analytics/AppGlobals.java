package app.cashier.analytics;

import android.graphics.Bitmap;

import app.model.KitchenPrinter;
import app.printing.EscPosRaster;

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

    /** The network (kitchen) printer MainActivity builds from the saved settings at start. */
    public static KitchenPrinter kitchenPrinter;

    /** A rendered receipt as the ESC/POS raster bytes the printers take. */
    public static byte[] toBytes(Bitmap bitmap) {
        return EscPosRaster.toBytes(bitmap);
    }

    private AppGlobals() {
    }
}
