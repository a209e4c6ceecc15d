package app.base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;

import com.cyvelin.cashier.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.b_2;
import com.google.android.material.bottomsheet.c_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet base with view binding. binding is non-null only from E until G.
 */
public abstract class BaseBottomSheetFragment<V extends u1.a_2> extends c_2 {
    public static final int defaultTheme = 0;
    public V binding;
    public boolean showListenerEnabled;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, V> getBindingInflater();

    public final void observeWithViewLifecycle(b0_2 liveData, c0_2 observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.d(t(), observer);
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BottomSheetBehavior behavior;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = (V) getBindingInflater().invoke(layoutInflater, viewGroup, Boolean.FALSE);
        Dialog dialog = this.z0;
        b_2 sheetDialog = dialog instanceof b_2 ? (b_2) dialog : null;
        // Skipped when z0 is not a b_2 or has no behavior, so neither the expand nor the width
        // limit is applied.
        if (!(sheetDialog == null || (behavior = sheetDialog.d()) == null)) {
            // Open expanded and limit the sheet width
            behavior.D(3);
            // The dimension is truncated to whole pixels by the int cast.
            behavior.j = (int) r().getDimension(R.dimen.sheet_width);
        }
        V viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.getRoot();
        }
        return null;
    }

    @Override
    public final void G() {
        super.G();
        // Clearing binding and both dialog listeners on view teardown stops the dialog from
        // calling back into a destroyed view.
        this.binding = null;
        Dialog dialog = this.z0;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
        }
        Dialog dialog2 = this.z0;
        if (dialog2 != null) {
            dialog2.setOnCancelListener(null);
        }
    }

    @Override
    public Dialog i0(Bundle bundle) {
        // The show listener is attached only if showListenerEnabled is set before the dialog is
        // created.
        boolean enabled = this.showListenerEnabled;
        b_2 dialog = new b_2(m(), this.t0);
        if (enabled) {
            dialog.setOnShowListener(new SheetShowListener(this));
        }
        return dialog;
    }
}
