/*
 * Describes the navigation from the drivers list to the driver actions sheet, carrying one Driver
 * as the "driver" argument. Equality, hash and toString depend only on driver, since actionId is
 * fixed by the constructor.
 */
package app.drivers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Driver;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DriverActionsSheetDirections implements NavDirections {
    public final Driver driver;

    public final int actionId;

    public DriverActionsSheetDirections(Driver driver) {
        this.driver = driver;
        this.actionId = R.id.action_driversFragment_to_driverActionsSheet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverActionsSheetDirections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driver, ((DriverActionsSheetDirections) obj).driver)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on driver directly, so this class expects a non-null driver, unlike
        // DriverEditDirections.
        return this.driver.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionDriversFragmentToDriverActionsSheet(driver=");
        builder.append(this.driver);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Checks the Driver class itself, not the instance: Parcelable wins if Driver implements
        // both, and a null driver is stored as null under the key.
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            bundle.putParcelable("driver", this.driver);
        } else if (Serializable.class.isAssignableFrom(Driver.class)) {
            bundle.putSerializable("driver", (Serializable) (Object) this.driver);
        } else {
            // Reached only if Driver implements neither interface; the failure surfaces when
            // navigation asks for the arguments.
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Driver.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }
}
