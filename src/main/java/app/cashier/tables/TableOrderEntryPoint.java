package app.cashier.tables;

/**
 * Hilt injector for TableOrderFragment.
 */
public interface TableOrderEntryPoint {
    /**
     * Called once per fragment instance, from onAttach, on the component cast to this type.
     */
    void injectTableOrderFragment();
}
