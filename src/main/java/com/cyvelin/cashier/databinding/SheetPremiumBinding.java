/*
 * Inflates or wraps the premium sheet and collects its three buttons: inflate creates the view
 * tree and passes it to bind, which looks up each button by id and throws as soon as one is
 * absent.
 */
package com.cyvelin.cashier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for layout/sheet_premium.xml
 */
public final class SheetPremiumBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnReciept;
    public final MaterialButton btnRequestSub;
    public final MaterialButton btnTelegram;

    public SheetPremiumBinding(LinearLayout rootView, Button btnReciept, MaterialButton btnRequestSub, MaterialButton btnTelegram) {
        this.rootView = rootView;
        this.btnReciept = btnReciept;
        this.btnRequestSub = btnRequestSub;
        this.btnTelegram = btnTelegram;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the returned view is the
        // layout's own root and not the parent; when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.sheet_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SheetPremiumBinding bind(View root) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still naming
        // the view that was missing; only when all three buttons are found does control reach the
        // return.
        missingId: {
            id = R.id.btn_reciept;
            Button btnReciept = ViewBindings.findChildViewById(root, id);
            if (btnReciept == null) {
                break missingId;
            }
            id = R.id.btn_request_sub;
            MaterialButton btnRequestSub = ViewBindings.findChildViewById(root, id);
            if (btnRequestSub == null) {
                break missingId;
            }
            id = R.id.btn_telegram;
            MaterialButton btnTelegram = ViewBindings.findChildViewById(root, id);
            if (btnTelegram == null) {
                break missingId;
            }
            // The layout's top view must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new SheetPremiumBinding((LinearLayout) root, btnReciept, btnRequestSub, btnTelegram);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
