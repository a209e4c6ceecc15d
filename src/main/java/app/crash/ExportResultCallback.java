package app.crash;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import backup.DatabaseBackup;

import com.cyvelin.cashier.ui.crash.CrashActivity;

import java.io.FileNotFoundException;
import java.io.OutputStream;

/**
 * Receives the document the user created for the export and writes the database into it; a toast
 * confirms the backup (BackupCompletedAction). Nothing happens when the user cancels the picker.
 */
public final class ExportResultCallback implements ActivityResultCallback<Uri> {

    public final CrashActivity activity;

    public ExportResultCallback(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        DatabaseBackup backup = activity.crashLogger;
        // The export click handler sets crashLogger before it launches the picker.
        if (uri == null || backup == null) {
            return;
        }
        OutputStream stream;
        try {
            stream = activity.getContentResolver().openOutputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        if (stream != null) {
            backup.exportDatabase(stream, new BackupCompletedAction(activity));
        }
    }
}
