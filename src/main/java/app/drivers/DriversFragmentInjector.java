package app.drivers;

/**
 * Cast target for the fragment component of the drivers list. inject() runs once, on the first
 * attach.
 */
public interface DriversFragmentInjector {
    void inject();
}
