package com.cyvelin.cashier.ui.drivers.add;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Closes the driver editor once the view model reports the driver saved (loading set to true).
 * On a two-pane screen (840 dp and wider) the editor sits in the drivers list's details pane and
 * is removed from it; otherwise the editor is its own destination and navigates up.
 */
public final class DriverSavedObserver implements Observer<Boolean> {
    public final DriverEditFragment fragment;

    public DriverSavedObserver(DriverEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean saved) {
        if (saved == null || !saved) {
            return;
        }
        if (fragment.getResources().getConfiguration().screenWidthDp >= 840) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
        } else {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
