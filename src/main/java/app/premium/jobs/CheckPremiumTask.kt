/*
 * Collects the repository's premium-check flow and emits each result, success or failure alike,
 * wrapped in a DataEvent into the caller's LiveData scope. The nested collector only does this
 * wrapping, so every flow value reaches the observer.
 */
package app.premium.jobs

import androidx.lifecycle.LiveDataScope
import com.cyvelin.cashier.ui.home.premium.PremiumViewModel
import com.cyvelin.core.data.events.DataEvent
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.FlowCollector
import result.Result

class CheckPremiumTask(
    private val viewModel: PremiumViewModel,
) {
    suspend operator fun invoke(liveData: LiveDataScope<DataEvent<Message>>) {
        viewModel.repository.checkPremium().collect(CheckPremiumCollector(liveData))
    }

    private class CheckPremiumCollector(
        private val liveData: LiveDataScope<DataEvent<Message>>,
    ) : FlowCollector<Result<Message>> {
        override suspend fun emit(value: Result<Message>) {
            liveData.emit(DataEvent(value))
        }
    }
}
