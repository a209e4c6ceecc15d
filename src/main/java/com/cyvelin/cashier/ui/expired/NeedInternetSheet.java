package com.cyvelin.cashier.ui.expired;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import app.ui.binding.SheetInternetBinding;

import app.ui.base.NeedInternetSheetBase;

/**
 * Sheet the user cannot dismiss. Unlike ExpiredSheet, it has no view model and collects nothing
 * once its view exists.
 */
public final class NeedInternetSheet extends NeedInternetSheetBase<SheetInternetBinding> {

    public NeedInternetSheet() {
        super();
        // The sheet cannot be dismissed by the user
        u0_2 = false;
        // The dialog may still be null here, so cancelability is set only if it exists.
        Dialog dialog = this.z0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void Q(View view) {
        F0 = true;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetInternetBinding> getBindingInflater() {
        return InternetSheetBindingInflater.INSTANCE;
    }

}
