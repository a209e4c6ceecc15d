package app.edit.ui;

/**
 * The object returned by generatedComponent() must implement this, or the attach cast throws.
 */
public interface EditProductInjector {

    void injectEditProductFragment();
}
