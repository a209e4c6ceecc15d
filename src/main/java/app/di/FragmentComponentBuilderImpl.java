package app.di;

/**
 * Builds fragment components from the activity component that created it and the app-wide
 * singleton component.
 */
public final class FragmentComponentBuilderImpl {

    public final SingletonComponentImpl singletonComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
