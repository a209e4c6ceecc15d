/*
 * Holds typed references to the Bluetooth activity's views. inflate always inflates without
 * attaching, adds the root to parent only when asked, and then hands the root to bind. bind looks
 * up the seven required children by id in a fixed order; the first one not found ends the lookup
 * with a NullPointerException naming that id. A layout missing any of them therefore fails when it
 * is bound, not later when the view is first used.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for layout/activity_bluetooth.xml
 */
public final class ActivityBluetoothBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so a root of any other type throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton btnConnect;
    public final MaterialButton btnSearch;
    public final MaterialButton btnSkip;
    public final Group groupPrinter;
    public final Group groupSearching;
    public final LinearLayout lytDevice;
    public final TextView tvPrinterName;

    public ActivityBluetoothBinding(ConstraintLayout rootView, MaterialButton btnConnect, MaterialButton btnSearch, MaterialButton btnSkip, Group groupPrinter, Group groupSearching, LinearLayout lytDevice, TextView tvPrinterName) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.btnSearch = btnSearch;
        this.btnSkip = btnSkip;
        this.groupPrinter = groupPrinter;
        this.groupSearching = groupSearching;
        this.lytDevice = lytDevice;
        this.tvPrinterName = tvPrinterName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so no parent is ever touched.
     */
    public static ActivityBluetoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here and the root is added by hand, because with true
        // LayoutInflater returns the parent instead of the layout's own root, and bind needs the
        // layout's root.
        View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
        // parent has to be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBluetoothBinding bind(View root) {
        // id always holds the id currently being looked up, so after a break it still names the
        // view that was not found.
        int id;
        // The labelled block lets each failed lookup jump straight to the throw with break, with
        // no nesting.
        missingId: {
            id = R.id.btn_connect;
            MaterialButton btnConnect = ViewBindings.findChildViewById(root, id);
            if (btnConnect == null) {
                break missingId;
            }
            id = R.id.btn_search;
            MaterialButton btnSearch = ViewBindings.findChildViewById(root, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btn_skip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(root, id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.group_printer;
            Group groupPrinter = ViewBindings.findChildViewById(root, id);
            if (groupPrinter == null) {
                break missingId;
            }
            id = R.id.group_searching;
            Group groupSearching = ViewBindings.findChildViewById(root, id);
            if (groupSearching == null) {
                break missingId;
            }
            id = R.id.lyt_device;
            LinearLayout lytDevice = ViewBindings.findChildViewById(root, id);
            if (lytDevice == null) {
                break missingId;
            }
            id = R.id.tv_printer_name;
            TextView tvPrinterName = ViewBindings.findChildViewById(root, id);
            if (tvPrinterName == null) {
                break missingId;
            }
            // Reached only when all seven lookups found a view.
            return new ActivityBluetoothBinding((ConstraintLayout) root, btnConnect, btnSearch, btnSkip, groupPrinter, groupSearching, lytDevice, tvPrinterName);
        }
        // Example: if btn_search is absent, id is still R.id.btn_search when the block is left, so
        // the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
