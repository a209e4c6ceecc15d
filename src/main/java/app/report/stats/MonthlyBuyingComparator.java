/*
 * Compares b's buying count with a's, so higher counts come first in a sort.
 */
package app.report.stats;

import kotlin.comparisons.ComparisonsKt;

import com.cyvelin.cashier.model.local.models.Product;

import java.util.Comparator;

public final class MonthlyBuyingComparator<T> implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues(((Product) b).getBuyingCount(), ((Product) a).getBuyingCount());
	}

}
