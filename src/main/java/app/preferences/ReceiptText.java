package app.preferences;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;

import java.util.Objects;

/**
 * The user's local preferences, stored by AppScheduler as JSON under "User_Key_V2": the receipt's
 * header lines (shop name, address, phone, from the settings sheet), the receipt logo, the paired
 * Bluetooth printer, the kitchen network printer, the time of the last order sync and whether the
 * push player id was sent. A field stays null until it is set.
 */
public final class ReceiptText {
    public String title;
    public String subtitle;
    public String note;
    public String logoPath;
    public String printerName;
    public String printerMac;
    public PrinterType printerType;
    public String kitchenPrinterIp;
    public Integer kitchenPrinterPort;
    public String kitchenPrinterType;
    public Long lastSyncTime;
    /** Set once the backend has the push player id (MainViewModel.registerNotification). */
    public boolean playerIdRegistered;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiptText)) {
            return false;
        }
        ReceiptText other = (ReceiptText) obj;
        return Objects.equals(title, other.title) && Objects.equals(subtitle, other.subtitle) && Objects.equals(note, other.note)
                && Objects.equals(logoPath, other.logoPath) && Objects.equals(printerName, other.printerName)
                && Objects.equals(printerMac, other.printerMac) && printerType == other.printerType
                && Objects.equals(kitchenPrinterIp, other.kitchenPrinterIp) && Objects.equals(kitchenPrinterPort, other.kitchenPrinterPort)
                && Objects.equals(kitchenPrinterType, other.kitchenPrinterType) && Objects.equals(lastSyncTime, other.lastSyncTime)
                && playerIdRegistered == other.playerIdRegistered;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, subtitle, note, logoPath, printerName, printerMac, printerType, kitchenPrinterIp,
                kitchenPrinterPort, kitchenPrinterType, lastSyncTime, playerIdRegistered);
    }
}
