/*
 * Asks the repository to send an OTP in a coroutine on the caller's scope, and forwards each
 * result to mutableResend as a DataEvent.
 */
package app.auth.verify

import com.cyvelin.cashier.ui.auth.verify.VerifyViewModel
import com.cyvelin.core.data.events.DataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendOtpCoroutine(
    private val viewModel: VerifyViewModel,
    private val enabled: Boolean
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            viewModel.repository.sendOtp(enabled).collect { result ->
                // Results are only published when the flag was set
                if (enabled) {
                    // When enabled is false, the request still runs and is collected, but
                    // mutableResend never changes.
                    viewModel.mutableResend.value = DataEvent(result)
                }
            }
        }
    }
}
