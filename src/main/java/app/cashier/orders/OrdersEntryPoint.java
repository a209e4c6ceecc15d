package app.cashier.orders;

/**
 * The Hilt base fragment casts its component to this and calls it once, on first attach.
 */
public interface OrdersEntryPoint {
   void injectOrdersFragment();
}
