/*
 * Routes three settings clicks by an action code. Code 0 opens the settings sheet and code 1 opens
 * the tables-count sheet. Any other code shows a confirmation dialog with the confirm_logout
 * message and decline and accept buttons.
 */
package app.settings.coroutines;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.settings.SettingsFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.dialogs.DialogClickListener;

import ui.dialogs.DismissDialogListener;

import kotlin.jvm.internal.Intrinsics;


public final class SettingsSheetClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are matched; all other values share the dialog branch.
     */
    public final int action;

    public final SettingsFragment fragment;

    public SettingsSheetClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both navigation branches use the fragment's NavController, which throws
                // IllegalStateException if the fragment is not inside a navigation host.
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsSheet));
                return;
            }
            case 1: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_tablesCountSheet));
                return;
            }
            default: {
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireActivity(), 0);
                materialAlertDialogBuilder.setMessage(fragment.getString(R.string.confirm_logout));
                // Declining goes to DismissDialogListener and accepting goes to
                // DialogClickListener with the fragment, each selected by the integer passed to
                // it.
                materialAlertDialogBuilder.setNegativeButton(fragment.getString(R.string.decline), new DismissDialogListener(4));
                materialAlertDialogBuilder.setPositiveButton(fragment.getString(R.string.accept), new DialogClickListener(2, fragment));
                // show builds and displays the dialog in one call; nothing further runs until a
                // button is pressed.
                materialAlertDialogBuilder.show();
                return;
            }
        }
    }
}
