/*
 * Navigation arguments for the driver actions sheet. They carry one non-null Driver, read from a
 * Bundle with checks for a missing key, an unsupported type and a null value. Equality and hashing
 * depend only on that driver.
 */
package driver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvelin.cashier.model.local.models.Driver;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DriverActionsSheetArgs implements NavArgs {
    public final Driver driver;

    public DriverActionsSheetArgs(Driver driver) {
        this.driver = driver;
    }

    public static final DriverActionsSheetArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so that the Parcelable or Serializable Driver
        // stored in the bundle can be restored.
        bundle.setClassLoader(DriverActionsSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("driver")) {
            throw new IllegalArgumentException("Required argument \"driver\" is missing and does not have an android:defaultValue");
        }
        // The argument must be Parcelable or Serializable, or the bundle could not hold it, so any
        // other type is rejected.
        if (!Parcelable.class.isAssignableFrom(Driver.class) && !Serializable.class.isAssignableFrom(Driver.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(" must implement Parcelable or Serializable or must be an Enum.", Driver.class.getName()));
        }
        Driver driver = (Driver) bundle.get("driver");
        // A key that is present but holds null is still an error, because the argument is declared
        // non-null.
        if (driver != null) {
            return new DriverActionsSheetArgs(driver);
        }
        throw new IllegalArgumentException("Argument \"driver\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverActionsSheetArgs)) {
            return false;
        }
        DriverActionsSheetArgs p = (DriverActionsSheetArgs) other;
        if (Intrinsics.areEqual(this.driver, p.driver)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash comes from the driver alone, which matches equals comparing only the driver.
        return this.driver.hashCode();
    }

    public final String toString() {
        return "DriverActionsSheetArgs(driver=" + this.driver + ')';
    }

}
