/*
 * Carries the optional Manager navigation argument for the manager edit screen. It reads the
 * argument from a Bundle under the key "manager" and compares, hashes and prints instances by that
 * one value.
 */
package manageredit;

import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.model.local.models.Manager;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerEditFragmentArgs implements NavArgs {
    public final Manager manager;

    public ManagerEditFragmentArgs() {
        this((Manager) null);
    }

    public ManagerEditFragmentArgs(Manager manager) {
        this.manager = manager;
    }

    public static final ManagerEditFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the bundle unparcel the Manager class when the value
        // is read.
        bundle.setClassLoader(ManagerEditFragmentArgs.class.getClassLoader());
        Manager manager2 = null;
        // A missing key leaves manager null, the same result the no-argument constructor gives.
        if (bundle.containsKey("manager")) {
            // Only a Parcelable or Serializable Manager can come from a bundle; any other type
            // throws UnsupportedOperationException whenever the key is present.
            if (Parcelable.class.isAssignableFrom(Manager.class) || Serializable.class.isAssignableFrom(Manager.class)) {
                manager2 = (Manager) bundle.get("manager");
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Manager.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return new ManagerEditFragmentArgs(manager2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagerEditFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.manager, ((ManagerEditFragmentArgs) obj).manager);
    }

    @Override
    public final int hashCode() {
        Manager manager2 = this.manager;
        if (manager2 == null) {
            // A null manager hashes to 0, consistent with equals treating two null managers as
            // equal.
            return 0;
        }
        return manager2.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("ManagerEditFragmentArgs(manager=");
        f.append(this.manager);
        f.append(')');
        return f.toString();
    }
}
