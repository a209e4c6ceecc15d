package backup;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Copies the app's Room database file out to a document (export) and names the backup file; for a
 * restore it finds the file that the picked document will overwrite. The caller hands in the open
 * database before using it.
 */
public final class DatabaseBackup {

    /**
     * The database file a restore overwrites. Set by prepareRestore, read by the restore
     * callback after the database has been closed.
     */
    public static File DATABASE_FILE;

    public final Context context;

    public RoomDatabase database;

    public DatabaseBackup(Context context) {
        this.context = context;
    }

    /**
     * Name offered in the save dialog, e.g. "cashier_backup_2024-05-31_18-05.db".
     */
    public final String getBackupFileName() {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.US).format(new Date());
        return "cashier_backup_" + time + ".db";
    }

    /**
     * The same name; the crash screen's export asks for it under this name.
     */
    public final String fileName() {
        return getBackupFileName();
    }

    /**
     * Writes every committed transaction into the main database file, so that the file alone
     * holds the whole database.
     */
    private void checkpoint() {
        Cursor cursor = database.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)");
        try {
            cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private File databaseFile() {
        return context.getDatabasePath(database.getOpenHelper().getDatabaseName());
    }

    /**
     * Copies the database file into output, closes output and then runs onExported. A failed
     * read or write is thrown on unchecked.
     */
    public final void exportDatabase(OutputStream output, Function0<?> onExported) {
        checkpoint();
        try (InputStream input = new FileInputStream(databaseFile()); OutputStream out = output) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        onExported.invoke();
    }

    /**
     * Finds the file the restore overwrites and flushes the write-ahead log into it, so that no
     * pending page of the old database is replayed onto the restored one.
     */
    public final void prepareRestore() {
        checkpoint();
        DATABASE_FILE = databaseFile();
    }
}
