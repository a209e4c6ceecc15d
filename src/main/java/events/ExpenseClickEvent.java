/*
 * Models single and long clicks on an expense as two immutable value classes behind one marker
 * interface, so a handler can branch on instanceof. Each wraps one Expense and bases equals,
 * hashCode and toString on it, so events carrying equal expenses compare equal. Constructors store
 * the expense with no null check.
 */
package events;

import kotlin.jvm.internal.Intrinsics;

import com.cyvelin.cashier.model.local.models.Expense;


public interface ExpenseClickEvent {

    final class ExpenseSingleClick implements ExpenseClickEvent {
        public final Expense expense;
        public ExpenseSingleClick(Expense expense) {
            this.expense = expense;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExpenseSingleClick)) {
                return false;
            }
            final ExpenseSingleClick that = (ExpenseSingleClick) (obj);
            // Intrinsics.areEqual defers to Expense.equals, and treats two null references as
            // equal.
            if (!Intrinsics.areEqual(this.expense, that.expense)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            // Stays consistent with equals because both use only the wrapped expense.
            return expense.hashCode();
        }

        @Override public final String toString() {
            return new StringBuilder()
                    .append("SingleClick(expense=")
                    .append(expense)
                    .append(")")
                    .toString();
        }
    }

    final class ExpenseLongClick implements ExpenseClickEvent {
        public final Expense expense;
        public ExpenseLongClick(Expense expense) {
            this.expense = expense;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExpenseLongClick)) {
                // A long click never equals a single click on the same expense, since this
                // instanceof check fails first.
                return false;
            }
            final ExpenseLongClick that = (ExpenseLongClick) (obj);
            if (!Intrinsics.areEqual(this.expense, that.expense)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            return expense.hashCode();
        }

        @Override public final String toString() {
            // Yields LongClick(expense=...) using Expense.toString.
            return new StringBuilder()
                    .append("LongClick(expense=")
                    .append(expense)
                    .append(")")
                    .toString();
        }
    }
}
