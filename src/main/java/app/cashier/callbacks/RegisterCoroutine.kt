/*
 * Sends a registration with the name, phone and device Build.BRAND to the repository, then
 * collects the returned flow through RegisterCollector, suspending until it completes.
 */
package app.cashier.callbacks

import android.os.Build
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import com.cyvelin.cashier.ui.auth.register.RegisterViewModel

internal suspend fun registerCoroutine(
    viewModel: RegisterViewModel,
    name: String,
    phone: String
) {
    viewModel.repository.register(
        RegisterRequest(
            name,
            phone,
            Build.BRAND
        )
    ).collect(RegisterCollector(viewModel))
}
