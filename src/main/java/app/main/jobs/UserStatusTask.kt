/*
 * Works out the subscription state and emits it as an event into a LiveData scope. The status
 * stored locally in order info is checked first. An active basic or pro plan emits NoExpiry at
 * once and skips the remote lookup. Otherwise the user-status flow from preferences is collected,
 * and the nested collector maps each result to a state.
 */
package app.main.jobs

import androidx.lifecycle.LiveDataScope
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.model.netwrok.responses.UserStatus
import com.cyvelin.cashier.ui.main.MainViewModel
import com.cyvelin.core.data.events.Event
import result.Result
import kotlinx.coroutines.flow.FlowCollector
import subscription.AlmostFinished
import subscription.NoExpiry
import subscription.Recurring
import subscription.SubscriptionState

class UserStatusTask(
    private val viewModel: MainViewModel,
) : suspend (LiveDataScope<Event<SubscriptionState>>) -> Unit {
    override suspend operator fun invoke(liveData: LiveDataScope<Event<SubscriptionState>>) {
        val status = viewModel.preferences.preferences.orderInfo().status


        // A null status, or any status other than the two active ones, falls through to the remote
        // check.
        when (status) {
            null -> Unit
            Status.ACTIVE_BASIC,
            Status.ACTIVE_PRO,
            -> {
                liveData.emit(Event(NoExpiry.instance))
                return
            }

            else -> Unit
        }


        viewModel.preferences.getUserStatus().collect(UserStatusCollector(liveData))
    }

    private class UserStatusCollector(
        private val liveData: LiveDataScope<Event<SubscriptionState>>,
    ) : FlowCollector<Result<UserStatus>> {
        override suspend fun emit(it: Result<UserStatus>) {
            when (it) {
                is Result.Success -> {
                    val status = Status.Companion.fromValue(it.value.userStatus)
                    val emitVal: Event<SubscriptionState> = when (status) {
                        Status.ACTIVE_BASIC,
                        Status.ACTIVE_PRO,
                        -> Event(NoExpiry.instance)

                        else -> when (status == Status.EXPIRED || it.value.daysLeft ?: 0 < 0) {
                            true -> Event(SubscriptionState.Expired.INSTANCE)
                            else -> {
                                // For example, daysLeft 2 gives AlmostFinished(2) and daysLeft 3
                                // gives Recurring(3). A null daysLeft is treated as 0, so it
                                // yields AlmostFinished(null).
                                when ((it.value.daysLeft ?: 0) < 3) {
                                    true -> Event(AlmostFinished(it.value.daysLeft))
                                    else -> Event(Recurring(it.value.daysLeft))
                                }
                            }
                        }
                    }
                    liveData.emit(emitVal)
                }

                is Result.Failure -> {
                    // A failed lookup emits NeedInternet rather than a guessed state; any other
                    // result type emits nothing.
                    liveData.emit(Event(SubscriptionState.NeedInternet.INSTANCE))
                }

                else -> Unit
            }
        }
    }
}
