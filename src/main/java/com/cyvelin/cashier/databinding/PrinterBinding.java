/*
 * Inflates the printer options form and binds its save button, two toggle groups and a label.
 * inflate creates the tree and hands it to bind. bind looks up the four views in a fixed order
 * inside a labelled block, and any missing one breaks out to a single throw that names the id last
 * tried.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * View binding for layout/printer.xml (the Bluetooth printer's paper size and cutter).
 */
public final class PrinterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnSave;
    public final MaterialButtonToggleGroup tgCutter;
    public final MaterialButtonToggleGroup tgSize;
    public final TextView tvCutter;

    public PrinterBinding(LinearLayout rootView, MaterialButton btnSave, MaterialButtonToggleGroup tgCutter, MaterialButtonToggleGroup tgSize, TextView tvCutter) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.tgCutter = tgCutter;
        this.tgSize = tgSize;
        this.tvCutter = tvCutter;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrinterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the LinearLayout root is returned. Attaching, when
        // asked for, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.printer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a view inflated elsewhere, provided its root is a LinearLayout.
     */
    public static PrinterBinding bind(View root) {
        int id;
        // The labelled block acts as a forward jump: each failed lookup breaks out, skipping the
        // return and reaching the throw with id still set to that lookup. For example, if btn_save
        // and tg_cutter are found but tg_size is not, the message names tg_size and tv_cutter is
        // never searched.
        missingId: {
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(root, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.tg_cutter;
            MaterialButtonToggleGroup tgCutter = ViewBindings.findChildViewById(root, id);
            if (tgCutter == null) {
                break missingId;
            }
            id = R.id.tg_size;
            MaterialButtonToggleGroup tgSize = ViewBindings.findChildViewById(root, id);
            if (tgSize == null) {
                break missingId;
            }
            id = R.id.tv_cutter;
            TextView tvCutter = ViewBindings.findChildViewById(root, id);
            if (tvCutter == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded.
            return new PrinterBinding((LinearLayout) root, btnSave, tgCutter, tgSize, tvCutter);
        }
        // The shared failure path for every break above; the exception names the resource held in
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
