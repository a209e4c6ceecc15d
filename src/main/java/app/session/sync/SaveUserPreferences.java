/*
 * Saves the selected Bluetooth printer's name, MAC and type into the receipt preferences object it
 * receives; ClearUserPreferences nulls the same three fields.
 */
package app.session.sync;

import app.model.BluetoothPrinter;
import app.preferences.ReceiptText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveUserPreferences extends Lambda implements Function1 {
    public final BluetoothPrinter $printer;

    public SaveUserPreferences(BluetoothPrinter bluetoothPrinter) {
        super(1);
        this.$printer = bluetoothPrinter;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        ReceiptText receiptText = (ReceiptText) obj;
        Intrinsics.checkNotNullParameter(receiptText, "$this$localUserPreferences");
        // The printer is read at invoke time, not at construction, so a null printer fails here
        // after the receipt parameter check, before any field is written.
        BluetoothPrinter printer = this.$printer;
        receiptText.printerName = printer.name;
        receiptText.printerMac = printer.mac;
        receiptText.printerType = printer.type;
        return Unit.INSTANCE;
    }
}
