/*
 * Paging load-state callback for EditFragment that shows the add button only for a finished, empty
 * list and hides it in every other state; it always returns Unit.
 */
package app.edit.ui;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.ui.binding.HomeFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.cyvelin.cashier.ui.edit.EditFragment;

public final class LoadStateObserver extends Lambda implements Function1 {
    public final EditFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        boolean visible = false;
        CombinedLoadStates loadState = (CombinedLoadStates) obj;
        View view = ((HomeFragmentBinding) fragment.binding).addButton;
        // When the binding has no add button the callback changes nothing.
        if (view != null) {
            // visible only when loading has finished and the list is empty
            if (loadState.getSource().getRefresh() instanceof LoadState.NotLoading && loadState.getAppend().getEndOfPaginationReached() && fragment.productAdapter.getItemCount() < 1) {
                visible = true;
            }
            // GONE rather than INVISIBLE, so the button frees its layout space when hidden.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }

    public LoadStateObserver(EditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
