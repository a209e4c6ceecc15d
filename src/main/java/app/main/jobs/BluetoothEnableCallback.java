package app.main.jobs;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService;
import com.cyvelin.cashier.ui.main.MainActivity;

/**
 * Answer to the system request to turn Bluetooth on: once the user has turned it on, the saved
 * printer is connected again. A refusal leaves the printer disconnected.
 */
public final class BluetoothEnableCallback implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;

    public BluetoothEnableCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        BluetoothService service = activity.bluetoothService;
        // -1 is Activity.RESULT_OK. Without a bound service there is nothing to connect yet; the
        // service connection connects once it is bound.
        if (result.getResultCode() != -1 || service == null) {
            return;
        }
        String mac = activity.getViewModel().preferences.getUserPreferences().printerMac;
        service.connect(mac == null ? "" : mac);
    }
}
