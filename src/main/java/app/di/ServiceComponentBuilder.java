package app.di;

/**
 * Holds the singleton component that new retained components are built from.
 */
public final class ServiceComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilder(
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
