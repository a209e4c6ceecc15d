/*
 * Holds only the application context obtained from a given context, so the passed context itself
 * is not stored. A null input or a null application context throws NullPointerException.
 */
package app.core;

import android.content.Context;

import com.google.common.base.Preconditions;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Preconditions.checkNotNull(context);

        // Get reference to application context
        Context appContext = context.getApplicationContext();

        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
    }
}
