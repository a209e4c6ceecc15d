/*
 * Forwards each value from the registration flow into the view model's mutableEvents, wrapped in a
 * DataEvent after casting it to Result<Auth>, for the register screen to observe.
 */
package app.cashier.callbacks

import com.cyvelin.cashier.model.netwrok.responses.Auth
import com.cyvelin.cashier.ui.auth.register.RegisterViewModel
import com.cyvelin.core.data.events.DataEvent
import kotlinx.coroutines.flow.FlowCollector
import result.Result

internal class RegisterCollector<T>(
    private val viewModel: RegisterViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel
            .mutableEvents
            .value = DataEvent(value as Result<Auth>)
    }
}
