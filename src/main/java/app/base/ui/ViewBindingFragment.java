/*
 * Gives fragments a view binding tied to the view lifecycle. onCreateView inflates it through the
 * subclass's function with the fragment's layout inflater, and onDestroyView clears it so the
 * views are not held after they are gone. It also offers lifecycle-bound LiveData observation and
 * a helper that mirrors a DataEvent's loading flag onto a button and progress bar.
 */
package app.base.ui;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cyvelin.core.data.events.DataEvent;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; code that runs later, such as delayed
     * callbacks, has to check it before use.
     */
    public VB binding;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater();

    public final void observeWithViewLifecycle(LiveData liveData, Observer observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater = getBindingInflater();
        // The inflater is cached and created through onGetLayoutInflater, so subclasses such as the Hilt base can
        // substitute their wrapped inflater.
        LayoutInflater layoutInflater2 = getLayoutInflater();
        if (layoutInflater2 == null) {
            // Only reached when getLayoutInflater yields null; asks onGetLayoutInflater directly
            // with no saved state.
            layoutInflater2 = onGetLayoutInflater((Bundle) null);
        }
        Intrinsics.checkNotNullExpressionValue(layoutInflater2, "layoutInflater");
        // The false flag keeps the root detached from viewGroup, because the fragment adds the
        // view itself.
        ViewBinding viewBinding = bindingInflater.invoke(layoutInflater2, viewGroup, Boolean.FALSE);
        this.binding = (VB) viewBinding;
        Intrinsics.checkNotNull(viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public static void bindLoadingState(MaterialButton materialButton, DataEvent dataEvent, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(dataEvent, "event");
        boolean isLoading = dataEvent.isLoading();
        // The button is disabled and the progress bar shown while the event is loading.
        materialButton.setEnabled(!isLoading);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
