package app.edit.ui;

/**
 * The object returned by e() must implement this, or the attach cast throws.
 */
public interface EditProductInjector {

    void injectEditProductFragment();
}
