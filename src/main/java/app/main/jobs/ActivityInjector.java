package app.main.jobs;

public final class ActivityInjector implements d.b_2 {
    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    /**
     * The injected flag makes inject() run at most once, however often a() is called.
     */
    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            ((Injectable) activity.e()).inject();
        }
    }
}
