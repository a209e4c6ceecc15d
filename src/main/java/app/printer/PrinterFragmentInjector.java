package app.printer;

/**
 * Fragment component contract named by ActivityComponentBase; no screen of this app is injected
 * through it.
 */
public interface PrinterFragmentInjector {
}
