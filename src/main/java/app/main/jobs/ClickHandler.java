/*
 * Click listener for MainActivity whose kind, fixed at construction, selects the action;
 * DestinationChangeListener installs kind 1 on the fab for the edit screen.
 */
package app.main.jobs;

import android.content.Intent;
import android.view.View;

import app.di.EditPagerNavAction;

import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;
import com.cyvelin.cashier.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public ClickHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 opens BluetoothActivity through requestLauncher, so its result returns to
            // that launcher's callback. Every other kind navigates to the edit pager with
            // arguments (false, null, null).
            case 0 -> {
                MainActivity mainActivity = this.activity;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.requestLauncher.launch(new Intent(mainActivity, BluetoothActivity.class));
            }
            default -> {
                MainActivity mainActivity = this.activity;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getNavController().navigate(new EditPagerNavAction(false, null, null));
            }
        }
    }
}
