package com.cyvelin.cashier.databinding;

import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.ui.custom.PinDigitsView;

/**
 * Binding for {@code layout/fragment_manager_login.xml}: the manager's name, the four PIN dots,
 * the keypad grid (filled in code) and the "forgot PIN" link.
 */
public final class FragmentManagerLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final GridLayout gridNumbers;

    public final PinDigitsView pinDigits;

    public final TextView resetPassword;

    public final TextView userName;

    public FragmentManagerLoginBinding(ConstraintLayout rootView, GridLayout gridNumbers,
            PinDigitsView pinDigits, TextView resetPassword, TextView userName) {
        this.rootView = rootView;
        this.gridNumbers = gridNumbers;
        this.pinDigits = pinDigits;
        this.resetPassword = resetPassword;
        this.userName = userName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
