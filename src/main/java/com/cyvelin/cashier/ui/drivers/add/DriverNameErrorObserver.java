package com.cyvelin.cashier.ui.drivers.add;

import androidx.lifecycle.Observer;

import com.cyvelin.cashier.databinding.FragmentEditDriverBinding;

import validation.ValidationLimits;

/**
 * Shows the name field's validation error (a string resource in min), or clears it when min is
 * null. The view model posts a cleared event before each save.
 */
public final class DriverNameErrorObserver implements Observer<ValidationLimits> {
    public final DriverEditFragment fragment;

    public DriverNameErrorObserver(DriverEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ValidationLimits limits) {
        FragmentEditDriverBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.inputName.setError(limits.min == null ? null : fragment.getString(limits.min));
    }
}
