/*
 * Finishes a database export and reacts to message events for the settings screen. For a document
 * Uri it opens an output stream through the content resolver and passes it, with a
 * BackupExportCallback, to the DatabaseBackup the fragment already holds. For each message event
 * it sets the progress spinner, and once data is present it starts AuthActivity and finishes the
 * current activity. Both paths read state from the fragment, so they only work while it is
 * attached and, for events, while its view binding is set.
 */
package app.settings.coroutines;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import backup.DatabaseBackup;

import com.cyvelin.cashier.ui.auth.AuthActivity;
import com.cyvelin.cashier.ui.settings.SettingsFragment;
import com.cyvelin.core.data.events.DataEvent;
import com.cyvelin.core.data.responses.Message;

import com.cyvelin.cashier.databinding.FragmentSettingsBinding;

import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BackupExportHandler implements ActivityResultCallback, Observer {

    public final SettingsFragment fragment;

    public BackupExportHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            SettingsFragment fragment = this.fragment;
            Uri it = (Uri) obj;
            int flag = SettingsFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null Uri is ignored and nothing is exported.
            if (it != null) {
                Context context = fragment.getContext();
                ContentResolver contentResolver;
                OutputStream openOutputStream;
                if (context != null && (contentResolver = context.getContentResolver()) != null) {
                    openOutputStream = contentResolver.openOutputStream(it);
                } else {
                    openOutputStream = null;
                }
                // With no context, no resolver or no stream from the provider, the stream is null
                // here and this throws NullPointerException before any export starts.
                Intrinsics.checkNotNull(openOutputStream);
                // SettingsActionClickListener assigns fragment.backup before it launches a
                // document request; if it was never assigned, this throws
                // UninitializedPropertyAccessException.
                DatabaseBackup databaseBackup = fragment.backup;
                if (databaseBackup != null) {
                    databaseBackup.exportDatabase(openOutputStream, new BackupExportCallback(fragment));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backup");
                    throw null;
                }
            }
        } catch (Throwable undeclared) {
            // Checked failures, such as the FileNotFoundException from openOutputStream, leave
            // unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsFragment fragment = this.fragment;
        DataEvent<Message> it = (DataEvent) obj;
        int flag = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null binding throws NullPointerException, so events must arrive while the view is
        // bound.
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        View progressBar = ((FragmentSettingsBinding) viewBinding).progressCircular;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
        // The spinner follows the loading state of each event.
        progressBar.setVisibility(it.isLoading() ? View.VISIBLE : View.GONE);
        // Any non-null payload triggers the switch, whatever it contains; the activity is started
        // before the current one is finished.
        if (it.getData() != null) {
            Activity requireActivity = fragment.requireActivity();
            requireActivity.startActivity(new Intent(requireActivity, AuthActivity.class), null);
            requireActivity.finish();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...),
        // and the method never returns.
        throw (T) thrown;
    }
}
