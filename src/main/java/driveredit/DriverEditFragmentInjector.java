package driveredit;

/**
 * Cast target for the fragment component of the driver edit screen. inject() runs once, on the
 * first attach.
 */
public interface DriverEditFragmentInjector {
    void inject();
}
