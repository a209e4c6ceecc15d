package app.home

import com.cyvelin.cashier.ui.home.HomeFragment
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeFragment.homeFragmentResetAndCollect() {
    // clear the list before the product flow delivers new data
    productsAdapter.submitData(PagingData.empty())
    // This suspends for as long as productFlow keeps emitting, so cancel the caller's scope to
    // stop it.
    viewModel.getProductFlow()
        .collectLatest {
            productsAdapter.submitData(it)
        }
}
