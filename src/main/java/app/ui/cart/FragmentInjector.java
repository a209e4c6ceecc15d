package app.ui.cart;

/**
 * Injection entry point the cart fragment base casts its component to.
 */
public interface FragmentInjector {
    void injectCartFragment();
}
