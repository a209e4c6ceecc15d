package app.adapter;

import com.cyvelin.cashier.model.local.models.Expense;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseDiffCallback extends androidx.recyclerview.widget.o_2.e_2 {
    public static final ExpenseDiffCallback INSTANCE = new ExpenseDiffCallback();

    // whole-item equality
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // same id
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // Two expenses with the same id count as the same row even if name or amount differ.
        // Whole-item equality then decides whether it changed.
        Expense expense = (Expense) oldItem;
        Expense expense2 = (Expense) newItem;
        return expense.getId() == expense2.getId();
    }
}
