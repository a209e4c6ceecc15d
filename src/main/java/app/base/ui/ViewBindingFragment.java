package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.o_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;

import com.cyvelin.core.data.events.DataEvent;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingFragment<VB extends u1.a_2> extends o_2 {
    public VB binding;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater();

    public final void observeWithViewLifecycle(b0_2 liveData, c0_2 observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.d(t(), observer);
    }

    @Override
    public View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater = getBindingInflater();
        // The inflater is cached and created through I, so subclasses such as the Hilt base can
        // substitute their wrapped inflater.
        LayoutInflater layoutInflater2 = this.b0_3;
        if (layoutInflater2 == null) {
            layoutInflater2 = I((Bundle) null);
            this.b0_3 = layoutInflater2;
        }
        Intrinsics.checkNotNullExpressionValue(layoutInflater2, "layoutInflater");
        u1.a_2 viewBinding = bindingInflater.invoke(layoutInflater2, viewGroup, Boolean.FALSE);
        this.binding = (VB) viewBinding;
        Intrinsics.checkNotNull(viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public final void F() {
        this.U = true;
        // The binding is dropped with the view; reading it after this returns null.
        this.binding = null;
    }

    public static void bindLoadingState(MaterialButton materialButton, DataEvent dataEvent, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(dataEvent, "event");
        boolean isLoading = dataEvent.isLoading();
        // The button is disabled and the progress bar shown (0 = VISIBLE, 8 = GONE) while the
        // event is loading.
        materialButton.setEnabled(!isLoading);
        progressBar.setVisibility(isLoading ? 0 : 8);
    }
}
