/*
 * Maps the keyboard's Done action on the register or verify screen to that screen's submit method,
 * chosen by the actionId field fixed at construction.
 */
package app.cashier.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cyvelin.cashier.ui.auth.register.RegisterFragment;
import com.cyvelin.cashier.ui.auth.verify.VerifyFragment;

import app.base.ui.ViewBindingFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final ViewBindingFragment target;
    /**
     * 0 selects RegisterFragment; any other value selects VerifyFragment. The onEditorAction
     * parameter of the same name is the IME action, not this field.
     */
    public final int actionId;

    public EditorActionHandler(ViewBindingFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Stays true only for Done; any other IME action returns false, leaving the event
        // unconsumed for the editor's default handling.
        boolean result = true;
        // 6 is EditorInfo.IME_ACTION_DONE.
        switch (this.actionId) {
            case 0: {
                RegisterFragment fragment = (RegisterFragment) target;
                if (actionId == 6) {
                    fragment.register();
                } else {
                    result = false;
                }
                break;
            }

            default: {
                VerifyFragment fragment = (VerifyFragment) target;
                if (actionId == 6) {
                    fragment.verify();
                } else {
                    result = false;
                }
                break;
            }
        }
        return result;
    }

}
