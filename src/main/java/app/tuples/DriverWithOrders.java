/*
 * Pairs a driver with a count of today's orders, stored as a double, as an immutable value whose
 * equality, hash and text cover both fields.
 */
package app.tuples;

import com.cyvelin.cashier.model.local.models.Driver;

import kotlin.jvm.internal.Intrinsics;

public final class DriverWithOrders {
    public final Driver driver;
    public final double totalOrdersToday;

    public DriverWithOrders(Driver driver, double totalOrdersToday) {
        this.driver = driver;
        this.totalOrdersToday = totalOrdersToday;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DriverWithOrders(driver=").append(driver).append(", totalOrdersToday=")
                .append(totalOrdersToday).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DriverWithOrders)) {
            return false;
        }
        DriverWithOrders other = (DriverWithOrders) o;
        if (!Intrinsics.areEqual(driver, other.driver)) {
            return false;
        }
        // Boxing to Double makes this follow Double.equals, so NaN equals NaN but 0.0 and -0.0
        // differ, which matches the bit-based hash below.
        if (!Intrinsics.areEqual((Double) totalOrdersToday, (Double) other.totalOrdersToday)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // driver must be non-null here, unlike in equals, or hashing throws.
        int i = driver.hashCode() * 31;
        long doubleToLongBits = Double.doubleToLongBits(totalOrdersToday);
        // Folds the double's 64 bits into an int the same way Double.hashCode does.
        return i + (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
    }
}
