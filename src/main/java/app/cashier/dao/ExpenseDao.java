package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Expense;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Continuation-taking methods are Kotlin suspend functions. getAll instead returns its query
 * object directly, without suspending.
 */
public interface ExpenseDao {

    ExpenseListQuery getAll();

    Object getExpenseList(Continuation<? super List<Expense>> continuation);

    Object getExpenseItems(Continuation<? super List<Expense>> continuation);

    Object getExpenses(Continuation<? super List<Expense>> continuation);

    Object insert(Expense expense, Continuation<? super Unit> continuation);

    Object delete(Expense expense, Continuation<? super Unit> continuation);

    Object count(Continuation<? super Integer> continuation);

}
