/*
 * Sets the view model's loading flag to whether the session reports an open shift.
 */
package app.home

import com.cyvelin.cashier.ui.home.HomeViewModel

class HomeLogoutTask(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        val hasOpenShift = viewModel.session.isShiftOpen()
        viewModel.mutableLoading.value = hasOpenShift
    }
}
