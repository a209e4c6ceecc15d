package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseBottomSheetFragment;
import app.cashier.callbacks.ClickHandler;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;
import com.cyvelin.cashier.databinding.PrinterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Shown once a new Bluetooth printer is connected: the user picks 58 or 80 mm paper and, for
 * 80 mm, whether the printer has a cutter (CutterToggleListener, NoCutterToggleListener). Save
 * hands the chosen type to onOptionSelected (ClickHandler case 3).
 */
public final class BluetoothPrinterOptionSheet extends BaseBottomSheetFragment<PrinterBinding> {

    public final Function1<PrinterType, Unit> onOptionSelected;

    /**
     * The layout starts on 58 mm, so this matches it until the user picks another size.
     */
    public PrinterType printerType = PrinterType.RECEIPT_58MM;

    public BluetoothPrinterOptionSheet(Function1<PrinterType, Unit> onOptionSelected) {
        this.onOptionSelected = onOptionSelected;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, PrinterBinding> getBindingInflater() {
        return PrinterBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tgSize.addOnButtonCheckedListener(new CutterToggleListener(this));
        binding.tgCutter.addOnButtonCheckedListener(new NoCutterToggleListener(this));
        binding.btnSave.setOnClickListener(new ClickHandler(3, this));
    }
}
