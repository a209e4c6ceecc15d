/*
 * Navigation argument holder carrying one Manager, read from a Bundle under the key "manager" and
 * compared by that manager's equality.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvelin.cashier.model.local.models.Manager;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ManagersLoginFragmentArgs implements NavArgs {
    
    public final Manager manager;
    
    @Override
    public final String toString() {
        // Yields e.g. ManagersLoginFragmentArgs(manager=...) using the manager's own toString.
        return new StringBuilder("ManagersLoginFragmentArgs(manager=").append(manager).append(')').toString();
    }
    
    public ManagersLoginFragmentArgs(Manager manager) {
        super();
        this.manager = manager;
    }
    
    public static final ManagersLoginFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle unmarshal a Parcelable Manager from the
        // app's classes.
        bundle.setClassLoader(ManagersLoginFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("manager")) {
            throw new IllegalArgumentException("Required argument \"manager\" is missing and does not have an android:defaultValue");
        }
        // Throws if Manager implements neither Parcelable nor Serializable, so only such types are
        // read from the Bundle.
        if (!Parcelable.class.isAssignableFrom(Manager.class) && !Serializable.class.isAssignableFrom(Manager.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(" must implement Parcelable or Serializable or must be an Enum.",
                    Manager.class.getName()));
        }
        Manager manager = (Manager) bundle.get("manager");
        // A present key holding null is rejected too, so fromBundle never returns args with a null
        // manager, which hashCode depends on.
        if (manager == null) {
            throw new IllegalArgumentException("Argument \"manager\" is marked as non-null but was passed a null value.");
        }
        return new ManagersLoginFragmentArgs(manager);
    }
    
    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagersLoginFragmentArgs)) {
            return false;
        }
        ManagersLoginFragmentArgs other = (ManagersLoginFragmentArgs) obj;
        // areEqual is null-safe, treating two null managers as equal instead of throwing.
        if (!Intrinsics.areEqual(manager, other.manager)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return manager.hashCode();
    }
}
