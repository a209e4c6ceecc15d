/*
 * Handles three settings items by an action code. Code 0 prepares a database restore and asks for
 * a file to read, and code 1 shows the language picker. Any other code, when a printer address is
 * saved, shows a restart notice, disconnects the printer and runs LogoutAction a second later.
 * With no saved address it opens BluetoothActivity instead.
 */
package app.settings.coroutines;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import backup.DatabaseBackup;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.cashier.ui.settings.SettingsFragment;

import com.cyvelin.cashier.databinding.FragmentSettingsBinding;

import app.view.helpers.UiUtils;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemClickListener implements View.OnClickListener {

    public final int action;

    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DatabaseBackup databaseBackup = new DatabaseBackup(fragment.requireActivity());
                // The backup and its database must be in place before the picker returns, since
                // SettingsResultHandler reads fragment.backup and requires its database to be
                // non-null.
                fragment.backup = databaseBackup;
                AppDatabase appDatabase = fragment.appDatabase;
                if (appDatabase != null) {
                    databaseBackup.database = appDatabase;
                    databaseBackup.prepareRestore();
                    // The single MIME filter limits the picker to documents typed as
                    // application/octet-stream.
                    fragment.openDocumentLauncher.launch(new String[]{"application/octet-stream"});
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appDatabase");
                throw null;
            }
            case 1: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String[] stringArray = fragment.getResources().getStringArray(R.array.lang_code);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.lang_code)");
                // The codes keep the order of R.array.lang_code, which must match the R.array.lang
                // labels set below, so LanguagePickerListener can map a tapped index to its code.
                List langList = ArraysKt.toList(stringArray);
                FragmentActivity activity = fragment.getActivity();
                // With no host activity the dialog is not built and the click does nothing.
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setItems(R.array.lang, new LanguagePickerListener(fragment, langList));
                    Dialog create = builder.create();
                    if (create != null) {
                        create.show();
                    }
                }
                return;
            }
            default: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String address = fragment.getViewModel().settingsRepository.preferencesManager.receiptText().printerMac;
                // A null or empty printerMac counts as no printer and falls through to the
                // Bluetooth screen.
                if (!(address == null || address.length() == 0)) {
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ConstraintLayout constraintLayout = ((FragmentSettingsBinding) viewBinding).getRoot();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    String string = fragment.getString(R.string.app_need_to_be_restarted);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_need_to_be_restarted)");
                    UiUtils.showRedSnackbar(constraintLayout, string, false);
                    ((MainActivity) fragment.requireActivity()).disconnectPrinter();
                    // The snackbar and the disconnect happen at once; LogoutAction waits 1000 ms,
                    // then clears user preferences and finishes the activity.
                    UiUtils.runDelayed(1000L, new LogoutAction(fragment));
                    return;
                }
                // Both branches here cast the host to MainActivity, so under any other activity
                // this throws ClassCastException.
                MainActivity activity = (MainActivity) fragment.requireActivity();
                activity.requestLauncher.launch(new Intent(activity, BluetoothActivity.class));
                return;
            }
        }
    }
}
