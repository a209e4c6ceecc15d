/*
 * Provides a bottom-sheet dialog fragment base that inflates a view binding through the subclass's
 * inflater function, opens the sheet expanded with a width cap, and drops the binding and dialog
 * listeners when the view goes away. The dialog is built in onCreateDialog before onCreateView
 * runs. So the show listener is attached only if showListenerEnabled is already true at that
 * point, and onCreateView can then find the BottomSheetDialog through getDialog().
 */
package app.base.ui;

import androidx.viewbinding.ViewBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cyvelin.cashier.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet base with view binding. binding is non-null only from onCreateView until onDestroyView.
 */
public abstract class BaseBottomSheetFragment<V extends ViewBinding> extends BottomSheetDialogFragment {
    public static final int defaultTheme = 0;
    public V binding;
    /**
     * Read once in onCreateDialog; changing it after the dialog exists has no effect on that
     * dialog.
     */
    public boolean showListenerEnabled;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, V> getBindingInflater();

    /**
     * Ties the observer to the view lifecycle, so it stops receiving updates after onDestroyView;
     * call it only while a view exists, since getViewLifecycleOwner throws otherwise.
     */
    public final void observeWithViewLifecycle(LiveData liveData, Observer observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BottomSheetBehavior behavior;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The false attach flag keeps the inflater from adding the root to viewGroup, because the
        // fragment machinery attaches the returned view itself.
        this.binding = (V) getBindingInflater().invoke(layoutInflater, viewGroup, Boolean.FALSE);
        Dialog dialog = getDialog();
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        // Skipped when the dialog is not a BottomSheetDialog or has no behavior, so neither the expand nor the width
        // limit is applied.
        if (!(sheetDialog == null || (behavior = sheetDialog.getBehavior()) == null)) {
            // Open expanded and limit the sheet width
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setMaxWidth((int) getResources().getDimension(R.dimen.sheet_width));
        }
        V viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.getRoot();
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnCancelListener(null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        boolean enabled = this.showListenerEnabled;
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        if (enabled) {
            dialog.setOnShowListener(new SheetShowListener(this));
        }
        return dialog;
    }
}
