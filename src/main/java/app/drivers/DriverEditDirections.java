/*
 * Describes the navigation from the drivers list to the driver edit screen, with an optional
 * Driver under the "driver" argument. The no-argument constructor passes null.
 */
package app.drivers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Driver;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DriverEditDirections implements NavDirections {
    public final int actionId;
    public final Driver driver;

    public DriverEditDirections() {
        this((Driver) null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverEditDirections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driver, ((DriverEditDirections) obj).driver)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Driver driver = this.driver;
        if (driver == null) {
            return 0;
        }
        // A null driver hashes to 0, so two directions without a driver are equal and share a
        // hash.
        return driver.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionDriversFragmentToDriverEditFragment(driver=");
        builder.append(this.driver);
        builder.append(')');
        return builder.toString();
    }

    public DriverEditDirections(Driver driver) {
        this.driver = driver;
        this.actionId = R.id.action_driversFragment_to_driverEditFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The type is checked on the Driver class, not the value, so a null driver still produces
        // a "driver" key holding null.
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            bundle.putParcelable("driver", this.driver);
        } else if (Serializable.class.isAssignableFrom(Driver.class)) {
            bundle.putSerializable("driver", (Serializable) (Object) this.driver);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }
}
