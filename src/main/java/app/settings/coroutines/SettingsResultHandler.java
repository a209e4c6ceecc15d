/*
 * Finishes a database restore and keeps the phone row current. For a picked document Uri it closes
 * the live Room database, overwrites the database file with the document's bytes and finishes the
 * activity. For profile events it shows the phone number. The restore path depends on
 * fragment.backup and its database, which SettingsItemClickListener sets before launching the
 * picker.
 */
package app.settings.coroutines;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;
import androidx.viewbinding.ViewBinding;

import backup.DatabaseBackup;

import com.cyvelin.cashier.model.netwrok.responses.Profile;
import com.cyvelin.cashier.ui.settings.SettingsFragment;
import com.cyvelin.core.data.events.DataEvent;

import com.cyvelin.cashier.databinding.FragmentSettingsBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

public final class SettingsResultHandler implements ActivityResultCallback, Observer {

    public final SettingsFragment fragment;

    public SettingsResultHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    // Replaces the database file with the picked document and closes the activity.
    @Override
    public final void onActivityResult(Object obj) {
        try {
            SettingsFragment fragment = this.fragment;
            Uri it = (Uri) obj;
            int flag = SettingsFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null Uri ends the call with the database still open and untouched.
            if (it != null) {
                Context context = fragment.getContext();
                ContentResolver contentResolver;
                InputStream openInputStream;
                if (context != null && (contentResolver = context.getContentResolver()) != null) {
                    openInputStream = contentResolver.openInputStream(it);
                } else {
                    openInputStream = null;
                }
                // No context, no resolver or no stream from the provider leaves null here, which
                // throws NullPointerException before the database is touched.
                Intrinsics.checkNotNull(openInputStream);
                DatabaseBackup databaseBackup = fragment.backup;
                if (databaseBackup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backup");
                    throw null;
                }
                RoomDatabase database = databaseBackup.database;
                Intrinsics.checkNotNull(database);
                // The database is closed and its reference dropped before the file is opened for
                // writing; from here on the DatabaseBackup holds no database, even if the copy
                // later fails.
                database.close();
                databaseBackup.database = null;
                Throwable inputError = null;
                try {
                    File databaseFile = DatabaseBackup.DATABASE_FILE;
                    // If DATABASE_FILE was never assigned, this throws after the database is
                    // already closed; the outer finally still closes the input stream.
                    if (databaseFile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("DATABASE_FILE");
                        throw null;
                    }
                    OutputStream output = new FileOutputStream(databaseFile);
                    Throwable outputError = null;
                    try {
                        // Copies in 8192-byte chunks and writes exactly the count read, so a
                        // 20,000-byte file goes as 8192, 8192 and 3616 bytes before read returns
                        // -1.
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = openInputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        outputError = e;
                        throw e;
                    } finally {
                        // closeFinally closes the stream; if the copy already failed, a failure in
                        // close is added to that error as suppressed instead of replacing it.
                        CloseableKt.closeFinally(output, outputError);
                    }
                } catch (Throwable e) {
                    inputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(openInputStream, inputError);
                }
                // Reached only after both streams have closed without an error.
                fragment.requireActivity().finish();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsFragment fragment = this.fragment;
        DataEvent<Profile> it = (DataEvent) obj;
        int flag = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null payload leaves the phone row as it was; nothing here hides it.
        Profile data = it.getData();
        if (data != null) {
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            View tvPhone = ((FragmentSettingsBinding) viewBinding).tvPhone;
            Intrinsics.checkNotNullExpressionValue(tvPhone, "binding.tvPhone");
            // The phone row is shown only once a profile arrives.
            tvPhone.setVisibility(View.VISIBLE);
            ViewBinding viewBinding2 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentSettingsBinding) viewBinding2).tvPhone.setText(data.getPhone());
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
