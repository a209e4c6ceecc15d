package app.core;

import android.content.Context;

import common.Checks;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Checks.checkNotNull(context);

        // Get reference to application context
        Context appContext = context.getApplicationContext();

        // Checked separately because getApplicationContext itself may return null.
        Checks.checkNotNull(appContext);
        this.appContext = appContext;
    }
}
