/*
 * Carries one optional Expense as navigation arguments. fromBundle reads it from a Bundle under
 * the key "expense" and leaves it null when the key is absent. equals, hashCode and toString all
 * depend on that single field, so two instances are equal when their expenses are.
 */
package app.ui.expenses;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvelin.cashier.model.local.models.Expense;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AddExpenseSheetArgs implements NavArgs {
  public final Expense expense;

  public AddExpenseSheetArgs() {
    this(null);
  }

  public AddExpenseSheetArgs(Expense expense) {
    this.expense = expense;
  }

  /**
   * A null bundle fails the not-null check before anything is read.
   */
  public static final AddExpenseSheetArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Setting the class loader lets the Bundle rebuild the Expense object when the value is read
    // below.
    bundle.setClassLoader(AddExpenseSheetArgs.class.getClassLoader());
    Expense expense;
    // A missing key yields null, matching the no-argument constructor; a key stored with a null
    // value also yields null.
    if (bundle.containsKey("expense")) {
      // The value is read only when Expense is Parcelable or Serializable; otherwise the method
      // throws instead of attempting the cast.
      if (Parcelable.class.isAssignableFrom(Expense.class)
          || Serializable.class.isAssignableFrom(Expense.class)) {
        expense = (Expense) bundle.get("expense");
      } else {
        throw new UnsupportedOperationException(Intrinsics.stringPlus(
            " must implement Parcelable or Serializable or must be an Enum.",
            Expense.class.getName()));
      }
    } else {
      expense = null;
    }
    return new AddExpenseSheetArgs(expense);
  }

  @Override
  public final String toString() {
    return new StringBuilder("AddExpenseSheetArgs(expense=")
        .append(this.expense)
        .append(')')
        .toString();
  }

  /**
   * Uses the expense's hash, or 0 when it is null, so two instances without an expense hash alike,
   * consistent with equals.
   */
  @Override
  public final int hashCode() {
    Expense param = this.expense;
    if (param != null) {
      return param.hashCode();
    } else {
      return 0;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AddExpenseSheetArgs)) {
      return false;
    }
    AddExpenseSheetArgs other = (AddExpenseSheetArgs) obj;
    // areEqual treats two nulls as equal, so two instances without an expense compare equal.
    if (!Intrinsics.areEqual(this.expense, other.expense)) {
      return false;
    }
    return true;
  }
}
