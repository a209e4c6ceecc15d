/*
 * Component that outlives single activity instances: it creates activity component builders and
 * owns the retained lifecycle object, which is built lazily once per component through a caching
 * provider.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ServiceComponentBase {

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public final SingletonComponentImpl singletonComponent;

    public Provider retainedComponentManagerProvider;

    public ActivityRetainedComponentImpl(
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck keeps a single lifecycle object for this component, so every
        // getActivityRetainedLifecycle call returns that same object.
        this.retainedComponentManagerProvider = DoubleCheck.provider(new RetainedComponentBuilderProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) retainedComponentManagerProvider.get();
    }

    public static final class RetainedComponentBuilderProvider<T> implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each call creates a new lifecycle object; caching comes only from the DoubleCheck
            // wrapper around this provider.
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
