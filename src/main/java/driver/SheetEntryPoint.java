/*
 * Entry point that the sheet's Hilt component is cast to in onAttach; its single method performs
 * the sheet's injection.
 */
package driver;

public abstract interface SheetEntryPoint {
    void injectDriverActionsSheet();
}
