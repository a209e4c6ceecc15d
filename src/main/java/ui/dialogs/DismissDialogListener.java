/*
 * Dialog button handler whose every variant branch ends by dismissing the dialog; the clicked
 * button index is ignored.
 */
package ui.dialogs;

import android.content.DialogInterface;

import com.cyvelin.cashier.ui.expenses.ExpensesFragment;
import com.cyvelin.cashier.ui.managers.list.ManagersFragment;
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import com.cyvelin.cashier.ui.settings.SettingsFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    // Selects which screen's dialog this listener belongs to.
    public final int variant;

    /**
     * The variant is kept only to pick a branch, and no branch acts on the dialog beyond
     * dismissing it.
     */
    public DismissDialogListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                int defaultIndex = ManagersLoginFragment.defaultIndex;
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            // Values outside 0 to 3 land here and also dismiss.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
