/*
 * Navigation arguments for the driver edit screen, holding one optional Driver. fromBundle reads
 * it from the "driver" key and falls back to null when the key is absent. equals, hashCode and
 * toString all depend only on that one field.
 */
package driveredit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.model.local.models.Driver;

import java.io.Serializable;

import androidx.navigation.NavArgs;


public final class DriverEditFragmentArgs implements NavArgs {
    public final Driver driver;

    /**
     * The no-argument form yields args whose driver is null.
     */
    public DriverEditFragmentArgs() {
        this(null);
    }

    public DriverEditFragmentArgs(Driver driver) {
        this.driver = driver;
    }

    public static DriverEditFragmentArgs fromBundle(Bundle bundle) {
        // The bundle's class loader is set so the custom Driver type can be unparcelled when the
        // value is read.
        bundle.setClassLoader(DriverEditFragmentArgs.class.getClassLoader());
        Driver driver;
        if (bundle.containsKey("driver")) {
            // The key alone is not enough: Driver must also be Parcelable or Serializable,
            // otherwise reading fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Driver.class) || Serializable.class.isAssignableFrom(Driver.class)) {
                driver = (Driver) bundle.get("driver");
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Driver.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            driver = null;
        }
        return new DriverEditFragmentArgs(driver);
    }

    @Override
    public String toString() {
        return new StringBuilder("DriverEditFragmentArgs(driver=").append(driver).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DriverEditFragmentArgs)) return false;
        DriverEditFragmentArgs other = (DriverEditFragmentArgs) o;
        // Intrinsics.areEqual treats two null drivers as equal.
        if (!Intrinsics.areEqual(driver, other.driver)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null driver hashes to 0, which stays consistent with equals treating two null drivers
        // as equal.
        return driver == null ? 0 : driver.hashCode();
    }
}
