/*
 * Handles the positive button of a Material date picker. It takes the selected date as a Long,
 * gets the fragment's StatsViewModel and launches a coroutine in that view model's scope. The
 * coroutine runs StatsByDateLoader for the chosen date.
 */
package app.report.stats;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.cyvelin.cashier.ui.stats.StatsFragment;
import com.cyvelin.cashier.ui.stats.StatsViewModel;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatsDateListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
	public final StatsFragment fragment;

	public StatsDateListener(StatsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPositiveButtonClick(Long date) {
		StatsFragment this$0 = fragment;
		Long it = (Long) date;
		int DEFAULT_VALUE = StatsFragment.DEFAULT_VALUE;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		StatsViewModel viewModel_ = this$0.getViewModel();
		// The picker's selection must not be null. It is then unboxed into a primitive long for
		// the loader.
		Intrinsics.checkNotNullExpressionValue(it, "it");
		long l = it;
		viewModel_.getClass();
		// Runs in viewModelScope, so the load is cancelled when the view model is cleared. The
		// fragment's own lifecycle does not affect it.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel_), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatsByDateLoader(viewModel_, l).load(continuation));
	}
}
