/*
 * Asks the system to turn Bluetooth on by launching the REQUEST_ENABLE intent through the
 * activity's enableBluetoothLauncher, whose result reaches BluetoothEnableCallback.
 * EnableBluetoothSheet receives it as its action; it returns Unit.
 */
package com.cyvelin.cashier.ui.main;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestEnableBluetooth extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public final Object invoke() {

        MainActivity activity = this.activity;
        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        activity.enableBluetoothLauncher.launch(intent);

        return Unit.INSTANCE;
    }

    public RequestEnableBluetooth(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
