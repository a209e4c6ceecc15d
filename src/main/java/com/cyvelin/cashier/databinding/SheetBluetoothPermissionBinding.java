/*
 * Inflates a sheet that holds a title and a request button, and binds both. inflate builds the
 * view unattached and passes it to bind. bind checks the button first and then the title, throwing
 * with the id of whichever is absent.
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

/**
 * View binding for layout/sheet_bluetooth_permission.xml
 */
public final class SheetBluetoothPermissionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnRequest;
    public final TextView tvTitle;

    public SheetBluetoothPermissionBinding(LinearLayout rootView, MaterialButton btnRequest, TextView tvTitle) {
        this.rootView = rootView;
        this.btnRequest = btnRequest;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetBluetoothPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the sheet's own root is returned. If attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.sheet_bluetooth_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a root that was inflated elsewhere.
     */
    public static SheetBluetoothPermissionBinding bind(View root) {
        int id;
        // A null lookup breaks out of this block to the throw below. id still holds the failed
        // lookup, so if the button is found and the title is not, tv_title is reported.
        missingId: {
            id = R.id.btn_request;
            MaterialButton btnRequest = ViewBindings.findChildViewById(root, id);
            if (btnRequest == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout.
            return new SheetBluetoothPermissionBinding((LinearLayout) root, btnRequest, tvTitle);
        }
        // Reached only through a break, so the message names exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
