package app.session.sync

import app.api.CashierApi
import app.base.BaseRepository
import app.preferences.AppScheduler
import com.cyvelin.cashier.model.netwrok.responses.Profile
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Holds the API client and the preference store. Both are required, and a null for either throws
 * at construction. The account calls of the settings screen: profile and logout.
 */
class AuthRepository(
    @JvmField val api: CashierApi,
    @JvmField val preferences: AppScheduler,
) : BaseRepository() {

    /** The account's phone is stored, so later reads need no request. */
    fun getProfile(): Flow<Result<Profile>> =
        apiFlow({ preferences.editAuth(SavePhoneNumber(it)) }) { api.getProfile() }

    /** A successful logout clears the stored session (PREFERENCES_MANAGER). */
    fun logout(): Flow<Result<Message>> =
        apiFlow({ preferences.preferences.edit().clear().apply() }) { api.logout() }
}
