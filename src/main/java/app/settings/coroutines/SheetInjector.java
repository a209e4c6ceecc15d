/*
 * Declares the single hook that HiltSheetBase calls on its generated component when a
 * KitchenPrinterSheet first attaches.
 */
package app.settings.coroutines;

public interface SheetInjector {
    void injectKitchenPrinterSheet();
}
