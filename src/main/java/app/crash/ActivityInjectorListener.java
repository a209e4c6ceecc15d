package app.crash;

import com.cyvelin.cashier.ui.crash.CrashActivity;

public final class ActivityInjectorListener implements d.b_2 {
    public final BaseCrashActivity activity;

    // Injects the activity's dependencies the first time a context is available.
    @Override
    public final void a() {
        BaseCrashActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting so later callbacks return early. The cast needs a
        // CrashActivity instance.
        activity.injected = true;
        ((CrashActivityInjector) activity.e()).inject((CrashActivity) activity);
    }

    public ActivityInjectorListener(BaseCrashActivity baseCrashActivity) {
        this.activity = baseCrashActivity;
    }
}
