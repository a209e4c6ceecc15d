/*
 * Long-click handler for one expense card. It wraps its stored expense in an ExpenseLongClick
 * event and passes it to the owning adapter's onExpenseLongClick callback.
 */
package app.adapter;

import android.view.View;

import com.cyvelin.cashier.model.local.models.Expense;

import events.ExpenseClickEvent;

public final class ExpenseLongClickListener implements View.OnLongClickListener {
    public final Expense expense;
    public final ExpenseAdapter owner;

    public ExpenseLongClickListener(ExpenseAdapter expenseAdapter, Expense expense2) {
        this.owner = expenseAdapter;
        this.expense = expense2;
    }

    @Override
    public final boolean onLongClick(View view) {
        ExpenseAdapter expenseAdapter = this.owner;
        Expense expense2 = this.expense;
        expenseAdapter.onExpenseLongClick.invoke(new ExpenseClickEvent.ExpenseLongClick(expense2));
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click to the card on release.
        return true;
    }
}
