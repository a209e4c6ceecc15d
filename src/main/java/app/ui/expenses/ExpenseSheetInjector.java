/*
 * Injection entry point that BaseExpenseSheet takes from its generated component and calls on the
 * first attach only.
 */
package app.ui.expenses;

public interface ExpenseSheetInjector {
  void injectFields();
}
