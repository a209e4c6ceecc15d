package com.cyvelin.cashier.ui.managers.login.pin;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.databinding.FragmentManagerLoginBinding;
import com.cyvelin.cashier.ui.main.MainActivity;

import java.util.List;

import subscription.ItemState;

/**
 * Follows the PIN entry: WithCount fills that many of the four PIN dots, Empty (a wrong PIN)
 * clears them, and WithManager (the right PIN; the shift has been opened) starts the main screen
 * for that manager and closes the managers screen.
 */
public final class PinStateObserver implements Observer<ItemState> {
    public final ManagersLoginFragment fragment;

    public PinStateObserver(ManagersLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ItemState state) {
        if (state instanceof ItemState.WithManager) {
            FragmentActivity activity = fragment.requireActivity();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("MANAGER_TAG", ((ItemState.WithManager) state).manager);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        int count = state instanceof ItemState.WithCount ? ((ItemState.WithCount) state).count : 0;
        FragmentManagerLoginBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        List<? extends ImageView> dots = binding.pinDigits.digitViews;
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i < count ? R.drawable.ic_pin_filled : R.drawable.ic_pin_empty);
        }
    }
}
