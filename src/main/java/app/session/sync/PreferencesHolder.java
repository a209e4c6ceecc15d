/*
 * Holds one AppScheduler under the name preferencesManager, rejecting null at construction so the
 * field is never null.
 */
package app.session.sync;

import app.preferences.AppScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesHolder {
    
    public final AppScheduler preferencesManager;
    
    public PreferencesHolder(AppScheduler preferencesManager) {
        super();
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.preferencesManager = preferencesManager;
    }
}
