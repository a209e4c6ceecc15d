/*
 * Reacts to the paper-width toggle in the printer option sheet, keeping the cutter controls and
 * the sheet's printerType in step with the width picked. Only the checked event acts, and the
 * unchecked callback for the button losing selection is ignored, so each switch makes one update.
 * The 58 mm button hides both cutter views and sets RECEIPT_58MM; any other button shows them and
 * sets RECEIPT_80MM.
 */
package app.ui.listeners;

import android.view.View;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.cyvelin.cashier.databinding.PrinterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CutterToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final BluetoothPrinterOptionSheet fragment;

    public CutterToggleListener(BluetoothPrinterOptionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int n, boolean z) {
        BluetoothPrinterOptionSheet bluetoothPrinterOptionSheet = this.fragment;
        Intrinsics.checkNotNullParameter(bluetoothPrinterOptionSheet, "this$0");
        if (z) {
            PrinterType printerType;
            PrinterBinding printerBinding;
            if (n == R.id.size_58) {
                // binding is read again before each view; checkNotNull throws if the sheet's
                // binding is null when the toggle fires.
                printerBinding = (PrinterBinding) bluetoothPrinterOptionSheet.binding;
                Intrinsics.checkNotNull(printerBinding);
                View cutter = printerBinding.tgCutter;
                Intrinsics.checkNotNullExpressionValue(cutter, "binding.tgCutter");
                cutter.setVisibility(View.GONE);
                printerBinding = (PrinterBinding) bluetoothPrinterOptionSheet.binding;
                Intrinsics.checkNotNull(printerBinding);
                View noCutter = printerBinding.tvCutter;
                Intrinsics.checkNotNullExpressionValue(noCutter, "binding.tvCutter");
                noCutter.setVisibility(View.GONE);
                printerType = PrinterType.RECEIPT_58MM;
            } else {
                printerBinding = (PrinterBinding) bluetoothPrinterOptionSheet.binding;
                Intrinsics.checkNotNull(printerBinding);
                View materialButtonToggleGroup2 = printerBinding.tgCutter;
                Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup2, "binding.tgCutter");
                materialButtonToggleGroup2.setVisibility(View.VISIBLE);
                printerBinding = (PrinterBinding) bluetoothPrinterOptionSheet.binding;
                Intrinsics.checkNotNull(printerBinding);
                View noCutter = printerBinding.tvCutter;
                Intrinsics.checkNotNullExpressionValue(noCutter, "binding.tvCutter");
                noCutter.setVisibility(View.VISIBLE);
                printerType = PrinterType.RECEIPT_80MM;
            }
            bluetoothPrinterOptionSheet.printerType = printerType;
        }
    }
}
