package app.session.sync

import app.api.CashierApi
import app.base.BaseRepository
import app.preferences.AppScheduler
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Holds the API client and the preference store. Both are required, and a null for either throws
 * at construction. The premium calls.
 */
class OrderRepository(
    @JvmField val api: CashierApi,
    @JvmField val preferences: AppScheduler,
) : BaseRepository() {

    fun requestPremium(): Flow<Result<Message>> =
        apiFlow { api.requestPremium() }

    /** A successful check stores ACTIVE_PRO locally. */
    fun checkPremium(): Flow<Result<Message>> =
        apiFlow({ preferences.editAuth(SetActiveProStatus.INSTANCE) }) { api.checkPremium() }
}
