package app.crash;

import kotlin.jvm.functions.Function0;

import android.widget.Toast;

import com.cyvelin.cashier.ui.crash.CrashActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class BackupCompletedAction extends Lambda implements Function0 {
    public final CrashActivity activity;

    public BackupCompletedAction(CrashActivity crashActivity) {
        super(0);
        this.activity = crashActivity;
    }

    // Confirms to the user that the backup has finished.
    @Override
    public final Object invoke() {
        // The held activity is the context, so it must still be usable here.
        Toast.makeText(this.activity, "Backup completed", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
