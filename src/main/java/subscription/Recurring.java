/*
 * Subscription state carrying a nullable daysLeft count. Equality and hashing use only that count,
 * so Recurring(3) equals another Recurring(3) but never AlmostFinished(3), because equals checks
 * for Recurring.
 */
package subscription;

import kotlin.jvm.internal.Intrinsics;

public final class Recurring implements SubscriptionState {
    public final Integer daysLeft;

    @Override
    public final String toString() {
        return "Recurring(daysLeft=" + this.daysLeft + ')';
    }

    public Recurring(Integer daysLeft) {
        this.daysLeft = daysLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Recurring)) return false;
        Recurring recurring = (Recurring) other;
        if (!Intrinsics.areEqual(this.daysLeft, recurring.daysLeft)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Integer daysLeft = this.daysLeft;
        return daysLeft == null ? 0 : daysLeft.hashCode();
    }
}
