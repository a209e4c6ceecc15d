/*
 * Shows the sheet_internet layout as a sheet that cannot be cancelled, with its view built by
 * InternetSheetBindingInflater. It adds no behaviour of its own once the view is created.
 */
package com.cyvelin.cashier.ui.expired;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import kotlin.jvm.functions.Function3;

import com.cyvelin.cashier.databinding.SheetInternetBinding;

import app.ui.base.NeedInternetSheetBase;

public final class NeedInternetSheet extends NeedInternetSheetBase<SheetInternetBinding> {

    public NeedInternetSheet() {
        super();
        // The sheet cannot be dismissed by the user
        setCancelable(false);
        // This call only acts if a dialog already exists; the fragment-level flag above covers a
        // dialog created later.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetInternetBinding> getBindingInflater() {
        return InternetSheetBindingInflater.INSTANCE;
    }

}
