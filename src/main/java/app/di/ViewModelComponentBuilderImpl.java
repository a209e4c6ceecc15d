package app.di;

import app.di.ViewModelComponentBuilder;

/**
 * Handed to the view model factory so that each Hilt view model is built from the same singleton
 * and retained components.
 */
public final class ViewModelComponentBuilderImpl
        implements ViewModelComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilderImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
