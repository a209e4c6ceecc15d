package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds the singleton component that new retained components are built from.
 */
public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilder(
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    /**
     * ActivityRetainedComponentImpl comes into the build with the activity side it hands out
     * (ActivityComponentBuilder, ActivityComponentImpl); until then this builds nothing. Once it is
     * in: return new ActivityRetainedComponentImpl(singletonComponent).
     */
    @Override
    public final ActivityRetainedComponent build() {
        throw new UnsupportedOperationException("ActivityRetainedComponentImpl is not in the build yet");
    }
}
