package app.ui.base;

/**
 * ExpiredSheetBase casts generatedComponent() to this type and calls injectSheet once per
 * instance.
 */
public interface ExpiredSheetComponent {
    void injectSheet();
}
