/*
 * Gives the expense screens access to stored expenses. It offers a paged flow built by Pager over
 * LoadAllFromAuthStore, plus suspend insert, delete and three list reads. Each of those calls goes
 * straight to one DAO query, and no state is kept besides the DAO.
 */
package app.session.sync

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.cashier.dao.ExpenseDao
import com.cyvelin.cashier.model.local.models.Expense
import kotlinx.coroutines.flow.Flow

class AuthDataSource(
    @JvmField val expenseDao: ExpenseDao,
) {

    /** Every expense, newest first, paged; each page load runs expenseDao.getAll() anew. */
    @Suppress("UNCHECKED_CAST")
    fun getExpenses(): Flow<PagingData<Expense>> =
        Pager(PagingConfig(20), null, LoadAllFromAuthStore(this) as () -> PagingSource<Int, Expense>).flow

    suspend fun addExpense(expense: Expense) = expenseDao.insert(expense)

    suspend fun deleteExpense(expense: Expense) = expenseDao.delete(expense)

    /**
     * Which expenses each of these reads returns is decided by the DAO query, not here.
     */
    suspend fun getAllReportsForCurrentDay(): List<Expense> = expenseDao.getExpenseItems()

    suspend fun getAllRevenueForCurrentMonth(): List<Expense> = expenseDao.getExpenseList()

    suspend fun getAllProfitsForLastMonth(): List<Expense> = expenseDao.getExpenses()
}
