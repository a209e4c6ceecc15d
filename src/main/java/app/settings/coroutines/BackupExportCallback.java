package app.settings.coroutines;

import android.widget.Toast;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once DatabaseBackup has written the whole database into the chosen document and confirms
 * it to the user.
 */
public final class BackupExportCallback extends Lambda implements Function0 {

    public final SettingsFragment fragment;

    public BackupExportCallback(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Toast.makeText(fragment.requireActivity(), R.string.backup_completed, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
