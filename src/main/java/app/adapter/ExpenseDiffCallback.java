/*
 * Tells DiffUtil how two lists of expenses compare: rows match when their ids are equal, and a
 * matched row is unchanged only when the two objects are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.cyvelin.cashier.model.local.models.Expense;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseDiffCallback extends DiffUtil.ItemCallback {
    public static final ExpenseDiffCallback INSTANCE = new ExpenseDiffCallback();

    // whole-item equality
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // same id
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both casts assume the lists hold only Expense. An expense whose fields changed while its
        // id stayed the same counts as one row updated in place, not a removal plus an insertion.
        Expense expense = (Expense) oldItem;
        Expense expense2 = (Expense) newItem;
        return expense.getId() == expense2.getId();
    }
}
