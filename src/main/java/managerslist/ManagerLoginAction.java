package managerslist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Manager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation action of the managers graph from the managers list to the PIN login screen. The
 * manager is required (ManagersLoginFragmentArgs rejects a missing or null "manager").
 */
public final class ManagerLoginAction implements NavDirections {
    public final Manager manager;

    public ManagerLoginAction(Manager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    @Override
    public final int getActionId() {
        return R.id.action_managersListFragment_to_managersLoginFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("manager", this.manager);
        return bundle;
    }
}
