/*
 * Keeps the settings screen's views in final fields, so the screen can attach click handlers and
 * update text and visibility without searching the tree. Every settings row is a PremiumButton,
 * while logout is a plain MaterialButton. The caller finds all the views and passes them to the
 * constructor, which does no checking.
 */
package com.cyvelin.cashier.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.ui.custom.PremiumButton;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for {@code layout/fragment_settings.xml}: the settings rows (backup export, import and online
 * backup, shop info, kitchen and Bluetooth printers, language, tables count), the online backup
 * spinner, the logout button and the account phone. Built by SettingsFragment's own inflater.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PremiumButton btnBluetoothPrinter;

    public final PremiumButton btnChangeInfo;

    public final PremiumButton btnExportBackup;

    public final PremiumButton btnExportBackupOnline;

    public final PremiumButton btnImportBackup;

    public final PremiumButton btnKitchenPrinter;

    public final PremiumButton btnLang;

    public final PremiumButton btnTablesCount;

    public final ProgressBar progressCircular;

    /**
     * Holds a MaterialButton, not a TextView, so button methods are available on it.
     */
    public final MaterialButton tvLogout;

    public final TextView tvPhone;

    /**
     * Twelve arguments in field order, eight of them PremiumButtons. The compiler cannot catch two
     * of those passed in swapped positions, so keep the order exactly as the fields are declared.
     */
    public FragmentSettingsBinding(ConstraintLayout rootView, PremiumButton btnBluetoothPrinter,
            PremiumButton btnChangeInfo, PremiumButton btnExportBackup,
            PremiumButton btnExportBackupOnline, PremiumButton btnImportBackup,
            PremiumButton btnKitchenPrinter, PremiumButton btnLang, PremiumButton btnTablesCount,
            ProgressBar progressCircular, MaterialButton tvLogout, TextView tvPhone) {
        this.rootView = rootView;
        this.btnBluetoothPrinter = btnBluetoothPrinter;
        this.btnChangeInfo = btnChangeInfo;
        this.btnExportBackup = btnExportBackup;
        this.btnExportBackupOnline = btnExportBackupOnline;
        this.btnImportBackup = btnImportBackup;
        this.btnKitchenPrinter = btnKitchenPrinter;
        this.btnLang = btnLang;
        this.btnTablesCount = btnTablesCount;
        this.progressCircular = progressCircular;
        this.tvLogout = tvLogout;
        this.tvPhone = tvPhone;
    }

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
