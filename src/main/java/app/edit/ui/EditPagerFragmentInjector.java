package app.edit.ui;

/**
 * The object returned by generatedComponent() must implement this, or the attach cast in
 * HiltEditPagerFragment throws.
 */
public interface EditPagerFragmentInjector {

    void injectEditPagerFragment();
}
