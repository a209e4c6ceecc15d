package app.report.stats;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.p_2;

import com.cyvelin.cashier.ui.stats.StatsFragment;
import com.cyvelin.cashier.ui.stats.StatsViewModel;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class StatsDateListener implements MaterialPickerOnPositiveButtonClickListener {
	public final StatsFragment fragment;

	public StatsDateListener(StatsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPositiveButtonClick(Object date) {
		StatsFragment this$0 = fragment;
		Long it = (Long) date;
		int DEFAULT_VALUE = StatsFragment.DEFAULT_VALUE;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		StatsViewModel viewModel_ = this$0.getViewModel();
		Intrinsics.checkNotNullExpressionValue(it, "it");
		long l = it;
		viewModel_.getClass();
		h6.u_2.q(p_2.h(viewModel_), null, 0, new StatsByDateLoader(viewModel_, l, null) , 3 );
	}
}
