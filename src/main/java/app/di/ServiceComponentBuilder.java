/*
 * Builds retained components; each build call returns a new ActivityRetainedComponentImpl that
 * shares the same singleton component, and the builder caches nothing.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilder(
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
