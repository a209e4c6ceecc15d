package app.cashier.tables;

/**
 * Hilt injector for TablesFragment.
 */
public interface TablesEntryPoint {
    /**
     * Called once per fragment instance, from onAttach, on the component cast to this type.
     */
    void inject();
}
