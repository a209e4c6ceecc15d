/*
 * Registered by BaseCrashActivity's constructor, this listener injects the crash activity's
 * dependencies through its generated component when a context first becomes available.
 */
package app.crash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyvelin.cashier.ui.crash.CrashActivity;

public final class ActivityInjectorListener implements OnContextAvailableListener {
    public final BaseCrashActivity activity;

    // Injects the activity's dependencies the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        BaseCrashActivity activity = this.activity;
        // Later context callbacks skip injection while the flag stays true, so inject is not
        // repeated.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((CrashActivityInjector) activity.generatedComponent()).inject((CrashActivity) activity);
    }

    public ActivityInjectorListener(BaseCrashActivity baseCrashActivity) {
        this.activity = baseCrashActivity;
    }
}
