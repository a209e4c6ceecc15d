package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseBottomSheetFragment;

import com.cyvelin.cashier.databinding.SheetEnableLocationBinding;

import kotlin.jvm.functions.Function3;

/**
 * Asks the user to turn location services on, which Bluetooth device search needs; its button
 * opens the system location settings (ScreenClickListener case 1).
 */
public final class EnableLocationSheet extends BaseBottomSheetFragment<SheetEnableLocationBinding> {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetEnableLocationBinding> getBindingInflater() {
        return SheetEnableLocationBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnRequest.setOnClickListener(new ScreenClickListener(1, this));
    }
}
