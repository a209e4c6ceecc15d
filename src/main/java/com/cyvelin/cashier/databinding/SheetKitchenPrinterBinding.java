package com.cyvelin.cashier.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for {@code layout/sheet_kitchen_printer.xml}: the kitchen printer's address and port fields,
 * its type choice, the device's own address and the save and test buttons. Built by
 * KitchenPrinterSheet's own inflater.
 */
public final class SheetKitchenPrinterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnAddPrinter;

    public final MaterialButton btnTestPrinter;

    public final TextInputEditText etIp;

    public final TextInputEditText etPort;

    public final RadioGroup rgPrinterType;

    public final TextView tvIp;

    public SheetKitchenPrinterBinding(LinearLayout rootView, MaterialButton btnAddPrinter,
            MaterialButton btnTestPrinter, TextInputEditText etIp, TextInputEditText etPort,
            RadioGroup rgPrinterType, TextView tvIp) {
        this.rootView = rootView;
        this.btnAddPrinter = btnAddPrinter;
        this.btnTestPrinter = btnTestPrinter;
        this.etIp = etIp;
        this.etPort = etPort;
        this.rgPrinterType = rgPrinterType;
        this.tvIp = tvIp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
