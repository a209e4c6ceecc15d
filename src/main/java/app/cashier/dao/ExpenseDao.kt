package app.cashier.dao

import com.cyvelin.cashier.model.local.models.Expense

/**
 * Suspend functions, except getAll, which returns its query object directly, without suspending.
 */
interface ExpenseDao {

    fun getAll(): ExpenseListQuery

    suspend fun getExpenseList(): List<Expense>

    suspend fun getExpenseItems(): List<Expense>

    suspend fun getExpenses(): List<Expense>

    suspend fun insert(expense: Expense)

    suspend fun delete(expense: Expense)

    suspend fun count(): Int?

}
