package app.session.sync

import app.api.CashierApi
import app.base.BaseRepository
import app.preferences.AppScheduler
import app.preferences.ReceiptText
import com.cyvelin.cashier.model.netwrok.requests.PlayerId
import com.cyvelin.cashier.model.netwrok.responses.UserStatus
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Holds the API client and the preference store, and both are required. It also exposes the stored
 * receipt preferences.
 */
class ProfileRepository(
    @JvmField val api: CashierApi,
    @JvmField val preferences: AppScheduler,
) : BaseRepository() {

    /**
     * Reads from the preference store on every call. Nothing is cached in the repository.
     */
    val userPreferences: ReceiptText
        get() = preferences.receiptText()

    /** The status the backend reports is stored. */
    fun getUserStatus(): Flow<Result<UserStatus>> =
        apiFlow({ preferences.editAuth(SaveUserStatus(it)) }) { api.getUserStatus() }

    /** Once the backend has the push player id, it is not sent again. */
    fun savePlayerId(playerId: String): Flow<Result<Message>> =
        apiFlow({ preferences.edit { it.playerIdRegistered = true } }) { api.updatePlayerId(PlayerId(playerId)) }
}
