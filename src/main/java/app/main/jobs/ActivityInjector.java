package app.main.jobs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    /**
     * The injected flag makes inject() run at most once, however often onContextAvailable() is called.
     */
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((Injectable) activity.generatedComponent()).inject();
        }
    }
}
