package app.cashier.analytics;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.model.KitchenPrinter;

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

    /**
     * A rendered receipt as the ESC/POS "print raster bit image" command (GS v 0) that Bluetooth and
     * network receipt printers take: mode 0, the row width in bytes and the height in dots (both low
     * byte first), then one bit per dot, eight dots per byte, most significant bit on the left, rows
     * from top to bottom. A dot is printed where the pixel is opaque and dark (luminance below 128).
     * Returns null for a null bitmap.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            int rowStart = 8 + y * bytesPerRow;
            for (int x = 0; x < width; x++) {
                if (isDark(row[x])) {
                    command[rowStart + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }

    private AppGlobals() {
    }
}
