package ui.services;

/**
 * HiltFragment casts generatedComponent() to this type and calls injectFragment once per
 * ServicesFragment instance.
 */
public interface ServicesFragmentInjector {
    void injectFragment();
}
