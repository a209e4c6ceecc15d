/*
 * Takes a report type name, "DAILY", "MONTHLY" or "LAST_MONTH", and either sends that report or
 * prints it. On a device that is not a POS terminal, it launches the matching sender in the
 * fragment's lifecycle scope and prints nothing. On a POS terminal, it reads the matching product
 * list and order count and sum texts from the view model's current state, then filters and sorts
 * the products. It then writes a receipt through ReceiptPrinter's shared static printer, context
 * and config: title, date, summary, separators, one row per product, and a paper cut. Any other
 * name returns Unit and does nothing.
 */
package app.report.stats;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.ReportType;
import com.cyvelin.cashier.model.local.models.Product;
import com.cyvelin.cashier.ui.stats.StatsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.printer.PosDevice;
import app.printer.Printer;
import app.printer.ReceiptPrinter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class ReportPrintFunction extends Lambda implements Function1 {
	public final StatsFragment fragment;

	public ReportPrintFunction(StatsFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object _type) {
		String type = (String) _type;
		Intrinsics.checkNotNullParameter(type, "it");
		// Branches on the hash first, then confirms with equals, so a different string with the
		// same hash still falls through and returns Unit.
		int hashCode = type.hashCode();
		// Each report lists only products sold at least once, highest buying count first.
		dispatch: {
			// Exactly one branch assigns these four values. The shared printing code after the
			// branches reads them.
			Iterable products;
			String orderCount, orderSum;
			ReportType recType;

			if (hashCode != -617001097) {
				if (hashCode != 64808441) {
					if (hashCode == 1954618349 && type.equals("MONTHLY")) {
						StatsFragment this$0 = fragment;
						// Off a POS terminal the report is sent instead. break dispatch jumps past
						// all printing to the final return.
						if (!PosDevice.isPosDevice()) {
							BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new MonthlyReportSender(this$0).send(); return Unit.INSTANCE; });
							break dispatch;
						}
						Activity activity = ReceiptPrinter.context;
						int DEFAULT_VALUE = StatsFragment.DEFAULT_VALUE;
						Iterable $this$filter$iv = this$0.getViewModel().currentState.orderItemsCountMonthly;
						Collection destination$iv$iv = new ArrayList();
						for (Object item$iv$iv : $this$filter$iv) {
							if ((((Product) item$iv$iv).getBuyingCount() == null ? 0 : ((Product) item$iv$iv).getBuyingCount()) > 0) {
								destination$iv$iv.add(item$iv$iv);
							}
						}
						// Worked example: buying counts 3, null, 0 and 5 keep only 3 and 5 (null
						// counts as 0), and the sort puts 5 before 3.
						products = CollectionsKt.sortedWith(destination$iv$iv, new MonthlyBuyingComparator<Product>());
						// These are texts the view model has already formatted. They are printed
						// as they are, after their labels.
						orderCount = this$0.getViewModel().currentState.ordersThisMonthText;
						orderSum = this$0.getViewModel().currentState.sumThisMonthText;
						recType = ReportType.MONTHLY;
					} else {
						return Unit.INSTANCE;
					}
				} else if (type.equals("DAILY")) {
					StatsFragment this$0 = fragment;
					if (!PosDevice.isPosDevice()) {
						// Launched in the fragment's lifecycle scope, so the send is tied to the
						// fragment's lifecycle rather than running on its own.
						BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new DailyReportSender(this$0).send(); return Unit.INSTANCE; });
						break dispatch;
					}
					Activity activity = ReceiptPrinter.context;
					int DEFAULT_VALUE = StatsFragment.DEFAULT_VALUE;
					Iterable $this$filter$iv = this$0.getViewModel().currentState.orderItemsCountToday;
					Collection destination$iv$iv = new ArrayList();
					for (Object item$iv$iv : $this$filter$iv) {
						if ((((Product) item$iv$iv).getBuyingCount() == null ? 0 : ((Product) item$iv$iv).getBuyingCount()) > 0) {
							destination$iv$iv.add(item$iv$iv);
						}
					}
					products = CollectionsKt.sortedWith(destination$iv$iv, new DailyBuyingComparator<Product>());
					orderCount = this$0.getViewModel().currentState.ordersTodayText;
					orderSum = this$0.getViewModel().currentState.sumTodayText;
					recType = ReportType.DAILY;
				} else {
					return Unit.INSTANCE;
				}
			} else if (type.equals("LAST_MONTH")) {
				StatsFragment this$0 = fragment;
				if (!PosDevice.isPosDevice()) {
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new LastMonthReportSender(this$0).send(); return Unit.INSTANCE; });
					break dispatch;
				}
				Activity activity = ReceiptPrinter.context;
				int DEFAULT_VALUE = StatsFragment.DEFAULT_VALUE;
				// Same filter as the other branches, but reading the last month's item counts.
				Iterable $this$filter$iv = this$0.getViewModel().currentState.orderItemsCountLastMonth;
				Collection destination$iv$iv = new ArrayList();
				for (Object item$iv$iv : $this$filter$iv) {
					if ((((Product) item$iv$iv).getBuyingCount() == null ? 0 : ((Product) item$iv$iv).getBuyingCount()) > 0) {
						destination$iv$iv.add(item$iv$iv);
					}
				}
				products = CollectionsKt.sortedWith(destination$iv$iv, new LastMonthBuyingComparator<Product>());
				orderCount = this$0.getViewModel().currentState.ordersLastMonthText;
				orderSum = this$0.getViewModel().currentState.sumLastMonthText;
				recType = ReportType.LAST_MONTH;
			} else {
				return Unit.INSTANCE;
			}
			Activity activity = ReceiptPrinter.context;
			// Fails with an exception before anything is printed if the state held a null text.
			Intrinsics.checkNotNullParameter(orderCount, "orderCount");
			Intrinsics.checkNotNullParameter(orderSum, "orderSum");
			Intrinsics.checkNotNullParameter(recType, "type");
			Printer printer = ReceiptPrinter.printer;
			// ReceiptPrinter's printer and context must be set up before printing. Each access
			// throws UninitializedPropertyAccessException if they are still unset.
			if (printer == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			printer.setAlignment(printer.getAlignment());
			Printer printer$iv = ReceiptPrinter.printer;
			if (printer$iv == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			Context context$iv = ReceiptPrinter.context;
			if (context$iv == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			}
			// The title comes from the report type's string resource, printed in the config's
			// extra-large font.
			printer$iv.printText(Intrinsics.stringPlus(context$iv.getString(recType.getTitle()), "\n"), ReceiptPrinter.config.extraLargeFont, true);
			// Locale.ENGLISH keeps month names and digits the same whatever the device language
			// is. The pattern itself comes from the report type.
			DateFormat df = new SimpleDateFormat(recType.getDateFormat(), Locale.ENGLISH);
			Date d;
			if (recType == ReportType.LAST_MONTH) {
				Calendar instance = Calendar.getInstance();
				Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
				// Field 2 is Calendar.MONTH, so this steps back one month. Run in March, the
				// last-month report prints February's date.
				instance.add(2, -1);
				d = instance.getTime();
			} else d = new Date();
			String dateString = df.format(d);
			Printer printer$iv2 = ReceiptPrinter.printer;
			if (printer$iv2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			printer$iv2.printText(Intrinsics.stringPlus(dateString, "\n"), ReceiptPrinter.config.mediumFont, false);
			Printer printer$iv3 = ReceiptPrinter.printer;
			if (printer$iv3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			Context context$iv2 = ReceiptPrinter.context;
			if (context$iv2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			}
			// The summary heading is printed in the large font with the same true flag as the
			// title.
			printer$iv3.printText(Intrinsics.stringPlus(context$iv2.getString(R.string.brief), "\n"), ReceiptPrinter.config.largeFont, true);
			Printer printer$iv4 = ReceiptPrinter.printer;
			if (printer$iv4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			printer$iv4.printText(ReceiptPrinter.config.separator, 27.0f, false);
			Printer printer$iv5 = ReceiptPrinter.printer;
			if (printer$iv5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			StringBuilder sb = new StringBuilder();
			Context context$iv3 = ReceiptPrinter.context;
			if (context$iv3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			}
			// Builds label, " : ", value and a newline. For example, the order count label
			// followed by " : 12".
			printer$iv5.printText(sb.append(context$iv3.getString(R.string.order_count)).append(" : ").append(orderCount).append('\n').toString(), ReceiptPrinter.config.mediumFont, false);
			Printer printer$iv6 = ReceiptPrinter.printer;
			if (printer$iv6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			StringBuilder sb2 = new StringBuilder();
			Context context$iv4 = ReceiptPrinter.context;
			if (context$iv4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			}
			printer$iv6.printText(sb2.append(context$iv4.getString(R.string.total)).append(" : ").append(orderSum).append('\n').toString(), ReceiptPrinter.config.mediumFont, false);
			Printer printer$iv7 = ReceiptPrinter.printer;
			if (printer$iv7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			printer$iv7.printText(ReceiptPrinter.config.separator, 27.0f, false);
			// One row per filtered product. With an empty list, no rows print, but both separators
			// and the cut still do.
			Iterator iterator = products.iterator();
			while (iterator.hasNext()) {
				Product product = (Product) iterator.next();
				Printer rowPrinter = ReceiptPrinter.printer;
				if (rowPrinter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("printer");
					throw null;
				}
				// The column texts and weights come from the product and are passed to printRow
				// unchanged.
				String[] itemForPrint = product.getItemForPrint();
				int[] weights = product.getWeights();
				int[] iArr = new int[2];
				Printer printer2 = ReceiptPrinter.printer;
				if (printer2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("printer");
					throw null;
				}
				// startRow runs before each printRow, once per product.
				printer2.startRow();
				iArr[0] = 0;
				Printer printer3 = ReceiptPrinter.printer;
				if (printer3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("printer");
					throw null;
				}
				// The third printRow argument carries 0 and the printer's current column width.
				iArr[1] = printer3.getColumnWidth();
				rowPrinter.printRow(itemForPrint, weights, iArr);
			}
			Printer printer$iv8 = ReceiptPrinter.printer;
			if (printer$iv8 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			printer$iv8.printText(ReceiptPrinter.config.separator, 27.0f, false);
			Printer printer$iv9 = ReceiptPrinter.printer;
			if (printer$iv9 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("printer");
				throw null;
			}
			// The paper is cut after the closing separator.
			printer$iv9.cutPaper();
			String str = Build.MODEL;
			Intrinsics.checkNotNullExpressionValue(str, "MODEL");
			// This is a case-sensitive substring test. When the device model contains that string,
			// the paper is cut a second time.
			if (StringsKt.contains(str, "V3_MIX_STD", false)) {

				Printer printer$iv10 = ReceiptPrinter.printer;
				if (printer$iv10 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("printer");
					throw null;
				}
				printer$iv10.cutPaper();
			}
		}
		// Reached after printing and also after launching a sender. Both paths return Unit.
		return Unit.INSTANCE;
	}
}
