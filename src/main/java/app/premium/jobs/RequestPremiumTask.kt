/*
 * Collects the repository's premium-request flow and writes each result, wrapped in a DataEvent,
 * into the view model's message holder. It publishes through view model state rather than a
 * LiveData scope, and each new value replaces the previous one.
 */
package app.premium.jobs

import com.cyvelin.cashier.ui.home.premium.PremiumViewModel
import com.cyvelin.core.data.events.DataEvent
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.FlowCollector
import result.Result

class RequestPremiumTask(
    private val viewModel: PremiumViewModel,
) {
    suspend operator fun invoke() {
        viewModel.repository.requestPremium()
            .collect(RequestPremiumCollector(viewModel))
    }

    private class RequestPremiumCollector(
        private val viewModel: PremiumViewModel,
    ) : FlowCollector<Result<Message>> {
        override suspend fun emit(value: Result<Message>) {
            viewModel.mutableMessages.value = DataEvent(value)
        }
    }
}
