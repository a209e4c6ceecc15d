/*
 * Checks the code through the view model's repository in a coroutine on the caller's scope, and
 * publishes the results to mutableAuth.
 */
package app.auth.verify

import com.cyvelin.cashier.ui.auth.verify.VerifyViewModel
import com.cyvelin.core.data.events.DataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckOtpCoroutine(
    private val viewModel: VerifyViewModel,
    private val code: String
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            // Each emitted result replaces the previous auth value.
            viewModel.repository.checkOtp(code).collect { result ->
                viewModel.mutableAuth.value = DataEvent(result)
            }
        }
    }
}
