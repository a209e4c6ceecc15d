/*
 * Bottom sheet that, once its view exists, wires its single button to a ClickDispatcher given case
 * 2 and this sheet, and keeps the caller's onCancel for that dispatcher to use.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseBottomSheetFragment;
import app.cashier.callbacks.ClickDispatcher;

import com.cyvelin.cashier.databinding.SheetBluetoothPermissionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Shown when the nearby-devices permissions were refused. Its button runs onCancel, which asks for
 * the permissions again, and closes the sheet (ClickDispatcher case 2).
 */
public final class RequestBluetoothPermissionSheet extends BaseBottomSheetFragment<SheetBluetoothPermissionBinding> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Final and given by the caller; nothing in this class invokes it directly.
     */
    public final Function0<Unit> onCancel;

    public RequestBluetoothPermissionSheet(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetBluetoothPermissionBinding> getBindingInflater() {
        // Returned as a three-argument function with the same shape as
        // SheetBluetoothPermissionBinding.inflate(inflater, parent, attachToParent).
        return SheetBluetoothPermissionBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // btnRequest is only reachable through binding once the view has been created, so the
        // listener is set here after super.onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        binding.btnRequest.setOnClickListener(new ClickDispatcher(2, this));
    }
}
