/*
 * Subscription state for an ending subscription, holding a nullable daysLeft count. equals and
 * hashCode use only that count, so AlmostFinished(2) equals another AlmostFinished(2), and a null
 * count hashes to 0.
 */
package subscription;

import kotlin.jvm.internal.Intrinsics;

public final class AlmostFinished implements SubscriptionState {
    public final Integer daysLeft;

    @Override
    public final String toString() {
        return "AlmostFinished(daysLeft=" + this.daysLeft + ')';
    }

    public AlmostFinished(Integer daysLeft) {
        this.daysLeft = daysLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlmostFinished)) return false;
        AlmostFinished almostFinished = (AlmostFinished) other;
        if (!(Intrinsics.areEqual(this.daysLeft, almostFinished.daysLeft))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Integer daysLeft = this.daysLeft;
        return daysLeft == null ? 0 : daysLeft.hashCode();
    }
}
