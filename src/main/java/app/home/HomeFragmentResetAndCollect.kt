package app.home

import com.cyvelin.cashier.ui.home.HomeFragment
import f1.x1_2
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeFragment.homeFragmentResetAndCollect() {
    // clear the list before the product flow delivers new data
    productsAdapter.j(x1_2.d)
    // This suspends for as long as productFlow keeps emitting, so cancel the caller's scope to
    // stop it.
    viewModel.productFlow
        .collectLatest {
            productsAdapter.j(it)
        }
}
