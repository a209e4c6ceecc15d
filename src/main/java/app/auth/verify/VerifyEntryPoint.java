package app.auth.verify;

/**
 * Hilt injector for VerifyFragment.
 */
public interface VerifyEntryPoint {
    /**
     * Called once per fragment instance, from onAttach, on the component cast to this type.
     */
    void injectVerifyFragment();
}
