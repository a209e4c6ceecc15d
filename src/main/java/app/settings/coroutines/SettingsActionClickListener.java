/*
 * Dispatches settings clicks by an action code fixed at construction. Code 0 starts a database
 * export by requesting a document to create, and code 1 opens the kitchen printer sheet. Any other
 * code queues a one-time background backup when the order status is ACTIVE_PRO and otherwise opens
 * the premium sheet.
 */
package app.settings.coroutines;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.navigation.fragment.NavHostFragment;

import backup.DatabaseBackup;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.workers.BackupWorker;
import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.ui.settings.SettingsFragment;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;


public final class SettingsActionClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are matched; every other value, negative ones included, takes the default
     * branch.
     */
    public final int action;

    public final SettingsFragment fragment;

    public SettingsActionClickListener(SettingsFragment fragment, int action) {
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
                // The backup is stored on the fragment before launching because
                // BackupExportHandler reads fragment.backup when the Uri comes back; each click
                // replaces the previous instance.
                fragment.backup = databaseBackup;
                AppDatabase appDatabase = fragment.appDatabase;
                if (appDatabase != null) {
                    databaseBackup.database = appDatabase;
                    // The database is attached before the file name is requested and the launcher
                    // started.
                    String fileName = databaseBackup.getBackupFileName();
                    fragment.createDocumentLauncher.launch(fileName);
                    return;
                }
                // Reached only when the fragment's appDatabase was never assigned; this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("appDatabase");
                throw null;
            }
            case 1: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_kitchenPrinterSheet));
                return;
            }
            default: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an exact ACTIVE_PRO status queues the backup; any other status, null
                // included, leads to the premium sheet.
                if (fragment.getViewModel().settingsRepository.preferencesManager.orderInfo().status == Status.ACTIVE_PRO) {
                    OneTimeWorkRequest request = BackupWorker.Companion.getREQUEST();
                    WorkManager workManager = WorkManager.getInstance(fragment.requireActivity());
                    Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
                    // The request comes from BackupWorker's companion and is enqueued as a
                    // one-element list.
                    workManager.enqueue(Collections.singletonList(request));
                    return;
                }
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_premiumSheet));
                return;
            }
        }
    }
}
