/*
 * Models the two ways a driver item can be clicked as two immutable value classes behind one
 * marker interface, so a handler can tell them apart with instanceof. Each wraps one Driver and
 * compares, hashes and prints by it, so two events for equal drivers are equal.
 */
package events;

import kotlin.jvm.internal.Intrinsics;

import com.cyvelin.cashier.model.local.models.Driver;


public interface DriverClickEvent {

    final class DriverSingleClick implements DriverClickEvent {
        public final Driver driver;
        public DriverSingleClick(Driver driver) {
            // Rejects a null driver by throwing, so hashCode always has a driver to call.
            Intrinsics.checkNotNullParameter(driver, "driver");
            this.driver = driver;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DriverSingleClick)) {
                return false;
            }
            final DriverSingleClick that = (DriverSingleClick) (obj);
            // Intrinsics.areEqual defers to Driver.equals, so equality follows the model's own
            // definition rather than identity.
            if (!Intrinsics.areEqual(this.driver, that.driver)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            return driver.hashCode();
        }

        @Override public final String toString() {
            // Yields SingleClick(driver=...) using Driver.toString; the class name prefix is left
            // out.
            return new StringBuilder()
                    .append("SingleClick(driver=")
                    .append(driver)
                    .append(")")
                    .toString();
        }
    }

    final class DriverLongClick implements DriverClickEvent {
        public final Driver driver;
        public DriverLongClick(Driver driver) {
            // Same null check as the single-click event, with the same effect on hashCode.
            Intrinsics.checkNotNullParameter(driver, "driver");
            this.driver = driver;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DriverLongClick)) {
                return false;
            }
            final DriverLongClick that = (DriverLongClick) (obj);
            // A long click never equals a single click for the same driver, since the instanceof
            // check above fails first.
            if (!Intrinsics.areEqual(this.driver, that.driver)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            return driver.hashCode();
        }

        @Override public final String toString() {
            return new StringBuilder()
                    .append("LongClick(driver=")
                    .append(driver)
                    .append(")")
                    .toString();
        }
    }
}
