/*
 * Stateless subscription state, compared by identity through its shared instance field.
 */
package subscription;

public final class NoExpiry implements SubscriptionState
{
    public static final NoExpiry instance = new NoExpiry();
}
