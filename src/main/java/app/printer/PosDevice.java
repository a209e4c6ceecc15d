package app.printer;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells whether the app runs on a POS terminal with a built-in receipt printer. There the receipt
 * goes to the device's printer service (ReceiptPrinter) and the Bluetooth printer UI is hidden;
 * anywhere else receipts go to a Bluetooth or network printer.
 */
public final class PosDevice {

    /**
     * Models whose built-in printer MainActivity drives with PrinterPresenter.
     */
    public static final List<String> PRINTER_SERVICE_MODELS = Arrays.asList("POS-OS01", "POSP-OS01", "H10", "H10S");

    private PosDevice() {
    }

    /**
     * True for the terminals MainActivity knows a printer driver for: brand POSH5…, the models
     * above, and SUNMI devices.
     */
    public static boolean isPosDevice() {
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        return brand.startsWith("POSH5")
                || PRINTER_SERVICE_MODELS.contains(Build.MODEL)
                || brand.toUpperCase(Locale.ENGLISH).equals("SUNMI");
    }
}
