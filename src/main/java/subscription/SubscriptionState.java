/*
 * Marker interface for subscription states; Expired and NeedInternet are stateless nested
 * singletons compared by identity.
 */
package subscription;

public interface SubscriptionState {
    final class Expired implements SubscriptionState
    {
        public static final Expired INSTANCE = new Expired();
    }
    final class NeedInternet implements SubscriptionState
    {
        public static final NeedInternet INSTANCE = new NeedInternet();
    }
}
