/*
 * Receives companion-device pairing results for the Bluetooth activity. When a device is found,
 * the system's chooser IntentSender is wrapped in an IntentSenderRequest with no fill-in intent
 * and no flags, then launched through the activity's enable-Bluetooth launcher; failures do
 * nothing.
 */
package app.ui.listeners;

import android.companion.CompanionDeviceManager;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompanionDeviceCallback extends CompanionDeviceManager.Callback {

    public final BluetoothActivity activity;

    public CompanionDeviceCallback(BluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(CharSequence charSequence) { }

    @Override
    public void onDeviceFound(IntentSender intentSender) {
        Intrinsics.checkNotNullParameter(intentSender, "chooserLauncher");
        IntentSenderRequest intentsenderrequest = new IntentSenderRequest.Builder(intentSender).setFillInIntent((Intent) null).setFlags(0, 0).build();
        this.activity.getEnableBluetoothLauncher().launch(intentsenderrequest);
    }
}
