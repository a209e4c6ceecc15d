/*
 * Handles two clicks on the Bluetooth printer screen, chosen by the action code given at
 * construction. Action 0 connects the activity's BluetoothService to the MAC address of the
 * printer selected in its view model. Any other code clears that selection, switches the screen
 * back to its searching state and starts device discovery on the service's adapter. Both paths
 * need the activity's service, and the second also its binding, to be set before a click; an unset
 * one throws an uninitialized-property exception.
 */
package app.ui.listeners;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.model.BluetoothPrinter;
import com.cyvelin.cashier.databinding.ActivityBluetoothBinding;

import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService;
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 connects, and every other value restarts the search.
     */
    public final int action;

    public final BluetoothActivity activity;

    public BluetoothClickListener(BluetoothActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                BluetoothActivity activity = this.activity;
                int i = BluetoothActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BluetoothService bluetoothService = activity.getBluetoothService();
                if (bluetoothService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bluetoothService");
                    throw null;
                } else {
                    BluetoothPrinter bluetoothPrinter = activity.getViewModel().selectedPrinter;
                    String s;
                    // With no selected printer, or one whose MAC is null, an empty string is
                    // passed, so connect is still called rather than skipped.
                    if (bluetoothPrinter == null || (s = bluetoothPrinter.mac) == null) {
                        s = "";
                    }
                    bluetoothService.connect(s);
                    return;
                }
            default:
                activity = this.activity;
                i = BluetoothActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clearing the selection first means a connect click made before a new printer is
                // picked sends an empty address.
                activity.getViewModel().selectedPrinter = null;
                ActivityBluetoothBinding activitybluetoothbinding = activity.getBinding();
                if (activitybluetoothbinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Group group = activitybluetoothbinding.groupSearching;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.groupSearching");
                    // The searching group is shown and the printer group hidden.
                    group.setVisibility(View.VISIBLE);
                    activitybluetoothbinding = activity.getBinding();
                    if (activitybluetoothbinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    group = activitybluetoothbinding.groupPrinter;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.groupPrinter");
                    group.setVisibility(View.GONE);
                    BluetoothService service = activity.getBluetoothService();
                    if (service == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bluetoothService");
                        throw null;
                    } else {
                        BluetoothAdapter adapter = service.adapter;
                        // With a null adapter the groups are still switched, but no discovery is
                        // started.
                        if (adapter != null) {
                            adapter.startDiscovery();
                            return;
                        }
                        return;
                    }
                }
        }
    }

}
