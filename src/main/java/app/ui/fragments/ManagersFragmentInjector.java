package app.ui.fragments;

/**
 * Cast target for the fragment component of the managers list. injectManagersFragment() runs
 * once, on the first attach.
 */
public interface ManagersFragmentInjector {
    void injectManagersFragment();
}
