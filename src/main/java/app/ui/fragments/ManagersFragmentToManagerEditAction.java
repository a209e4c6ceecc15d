/*
 * Navigation direction from the managers list to the manager edit screen, carrying an optional
 * Manager under the argument key "manager". The action id is the same constant for every instance,
 * so equals and hashCode depend only on the manager.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Manager;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ManagersFragmentToManagerEditAction implements NavDirections {

    public final int actionId;
    public final Manager manager;

    public ManagersFragmentToManagerEditAction() {
        // Passes a null manager. getArguments then still stores null under "manager" when Manager
        // is Parcelable or Serializable.
        this(null);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The type check is made on the Manager class, not the instance. If Manager is neither
        // type, the bundle is returned empty.
        if (Parcelable.class.isAssignableFrom(Manager.class)) {
            result.putParcelable("manager", this.manager);
        } else if (Serializable.class.isAssignableFrom(Manager.class)) {
            result.putSerializable("manager", (Serializable) (Object) this.manager);
        }
        return result;
    }

    public ManagersFragmentToManagerEditAction(Manager manager) {
        this.manager = manager;
        this.actionId = R.id.action_managersFragment_to_managerEditFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagersFragmentToManagerEditAction)) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two actions that both have a null manager are
        // equal.
        if (Intrinsics.areEqual(this.manager, ((ManagersFragmentToManagerEditAction) obj).manager)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Manager manager = this.manager;
        // A null manager hashes to 0, which matches equals treating two null managers as equal.
        return manager == null ? 0 : manager.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionManagersFragmentToManagerEditFragment(manager=" + this.manager + ')';
    }
}
