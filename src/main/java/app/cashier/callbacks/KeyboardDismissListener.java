/*
 * Hides the soft keyboard for the view that was clicked, whatever that view is.
 */
package app.cashier.callbacks;

import android.view.View;

import app.view.helpers.UiUtils;

import com.cyvelin.cashier.ui.auth.register.RegisterFragment;

public final class KeyboardDismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {

        final int loginTapCount = RegisterFragment.DEFAULT_INDEX;
        UiUtils.hideKeyboard(it);
    }
}
