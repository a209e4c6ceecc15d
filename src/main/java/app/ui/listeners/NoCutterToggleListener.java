/*
 * Sets the option sheet's printerType from the cutter toggle: no_cutter gives RECEIPT_80MM, any
 * other checked button RECEIPT_80MM_WITH_CUTTER, and unchecked events are ignored. Paper width
 * isn't checked here; CutterToggleListener shows this toggle only for 80 mm.
 */
package app.ui.listeners;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Intrinsics;

public final class NoCutterToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final BluetoothPrinterOptionSheet fragment;

    public NoCutterToggleListener(BluetoothPrinterOptionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int n, boolean z) {
        BluetoothPrinterOptionSheet bluetoothPrinterOptionSheet = this.fragment;
        Intrinsics.checkNotNullParameter(bluetoothPrinterOptionSheet, "this$0");
        if (z) {
            bluetoothPrinterOptionSheet.printerType = n == R.id.no_cutter ? PrinterType.RECEIPT_80MM : PrinterType.RECEIPT_80MM_WITH_CUTTER;
        }
    }
}
