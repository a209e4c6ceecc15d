/*
 * Entry point that the sheet base casts its generated component to for injection.
 */
package app.ui.base;

public interface NeedInternetSheetComponent {
    void injectSheet();
}
