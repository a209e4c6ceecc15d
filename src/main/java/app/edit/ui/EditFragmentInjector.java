package app.edit.ui;

/**
 * The object returned by generatedComponent() must implement this, or the attach cast in
 * HiltEditFragment throws.
 */
public interface EditFragmentInjector {

    void injectEditFragment();
}
