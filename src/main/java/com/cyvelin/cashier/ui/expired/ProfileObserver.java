package com.cyvelin.cashier.ui.expired;

import androidx.lifecycle.Observer;

import com.cyvelin.cashier.databinding.SheetExpiredBinding;
import com.cyvelin.cashier.model.netwrok.responses.Profile;
import com.cyvelin.core.data.events.DataEvent;

/**
 * Shows the account's phone number on the expired sheet, so the user can quote it when renewing.
 * Loading and failed events leave the number as it is.
 */
public final class ProfileObserver implements Observer<DataEvent<Profile>> {

    public final ExpiredSheet sheet;

    public ProfileObserver(ExpiredSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(DataEvent<Profile> event) {
        Profile profile = event.getData();
        SheetExpiredBinding binding = sheet.binding;
        // The view may already be gone when a late answer arrives.
        if (profile != null && binding != null) {
            binding.tvNumber.setText(profile.getPhone());
        }
    }
}
