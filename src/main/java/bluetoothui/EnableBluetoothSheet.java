package bluetoothui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseBottomSheetFragment;
import app.ui.binding.EnableBluetoothSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Tells the user that Bluetooth is off; its button runs onEnable (which asks the system to turn
 * Bluetooth on) and closes the sheet.
 */
public final class EnableBluetoothSheet extends BaseBottomSheetFragment<EnableBluetoothSheetBinding> {

    public final Function0<Unit> onEnable;

    public EnableBluetoothSheet(Function0<Unit> onEnable) {
        this.onEnable = onEnable;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, EnableBluetoothSheetBinding> getBindingInflater() {
        return EnableBluetoothSheetBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.enableButton.setOnClickListener(button -> {
            onEnable.invoke();
            dismiss();
        });
    }
}
