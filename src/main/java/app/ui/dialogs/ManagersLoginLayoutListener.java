/*
 * Global-layout callback that turns the view model's key pad actions into views in gridNumbers,
 * sizing them from the root view's width so the keys fit the screen. It reads the fragment's
 * binding, which must be set while the callback runs.
 */
package app.ui.dialogs;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import app.adapter.CategorySelectClickListener;
import app.view.ViewUtils;
import com.cyvelin.cashier.databinding.FragmentManagerLoginBinding;

import com.cyvelin.cashier.model.local.misc.KeyPadAction;
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.product.TableCardView;

public final class ManagersLoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    public final ManagersLoginFragment fragment;
    
    public ManagersLoginLayoutListener(ManagersLoginFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Builds the PIN keypad once the root view has been measured: three keys per row.
     */
    @Override
    public final void onGlobalLayout() {
        // checkNotNull throws if the binding was already released. The listener then removes
        // itself, so later layout passes, including those caused by adding keys, do not add a
        // second set.
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentManagerLoginBinding) binding).rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewBinding rootBinding = this.fragment.binding;
        Intrinsics.checkNotNull(rootBinding);
        int width = ((FragmentManagerLoginBinding) rootBinding).rootView.getWidth();
        ManagersLoginFragment fragment = this.fragment;
        int defaultIndex = ManagersLoginFragment.defaultIndex;
        Iterable keyPadActions = fragment.getViewModel().keyPadActions;
        ManagersLoginFragment loginFragment = this.fragment;
        int index = 0;
        // Keys are added in list order; the index check throws if the count passes
        // Integer.MAX_VALUE.
        for (Object item : keyPadActions) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            KeyPadAction action = (KeyPadAction) item;
            View view;
            if (action instanceof KeyPadAction.Number) {
                TableCardView key = new TableCardView(loginFragment.requireContext(), 1);
                view = key;
                KeyPadAction.Number digit = (KeyPadAction.Number) action;
                Intrinsics.checkNotNullParameter(digit, "keyPadAction");
                key.setText(digit.value);
                view.setOnClickListener(new CategorySelectClickListener(loginFragment, 6, action));
            } else {
                view = new Space(loginFragment.requireContext());
            }
            // E.g. a 1080 px wide root at 2x density, where 24 dp is 48 px: each cell is 360 - 48
            // = 312 px wide and 216 - 48 = 168 px high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 3 - ViewUtils.dpToPx(view, 24),
                    width / 5 - ViewUtils.dpToPx(view, 24));
            params.setMarginStart(ViewUtils.dpToPx(view, 16));
            // Only every third key, the last in its row, gets an end margin; position is 1-based,
            // so keys 3, 6 and 9 match.
            params.setMarginEnd(position % 3 == 0 ? ViewUtils.dpToPx(view, 16) : 0);
            params.bottomMargin = ViewUtils.dpToPx(view, 16);
            view.setLayoutParams(params);
            ViewBinding keypadBinding = loginFragment.binding;
            Intrinsics.checkNotNull(keypadBinding);
            ((FragmentManagerLoginBinding) keypadBinding).gridNumbers.addView(view);
            index = position;
        }
    }
    
}
