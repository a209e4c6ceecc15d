package app.ui.cart;

/**
 * onAttach casts generatedComponent to this interface in order to inject the CustomerSheet.
 */
public interface CustomerSheetInjector {
    void injectCustomerSheet();
}
