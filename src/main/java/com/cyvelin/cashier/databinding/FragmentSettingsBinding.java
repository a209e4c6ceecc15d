package com.cyvelin.cashier.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.core.ui.custom.SettingButton;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for {@code layout/fragment_settings.xml}: the settings rows (backup export, import and online
 * backup, shop info, kitchen and Bluetooth printers, language, tables count), the online backup
 * spinner, the logout button and the account phone. Built by SettingsFragment's own inflater.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SettingButton btnBluetoothPrinter;

    public final SettingButton btnChangeInfo;

    public final SettingButton btnExportBackup;

    public final SettingButton btnExportBackupOnline;

    public final SettingButton btnImportBackup;

    public final SettingButton btnKitchenPrinter;

    public final SettingButton btnLang;

    public final SettingButton btnTablesCount;

    public final ProgressBar progressCircular;

    public final MaterialButton tvLogout;

    public final TextView tvPhone;

    public FragmentSettingsBinding(ConstraintLayout rootView, SettingButton btnBluetoothPrinter,
            SettingButton btnChangeInfo, SettingButton btnExportBackup,
            SettingButton btnExportBackupOnline, SettingButton btnImportBackup,
            SettingButton btnKitchenPrinter, SettingButton btnLang, SettingButton btnTablesCount,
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

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
