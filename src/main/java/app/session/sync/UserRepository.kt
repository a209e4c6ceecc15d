package app.session.sync

import app.api.CashierApi
import app.base.BaseRepository
import app.preferences.AppScheduler
import com.cyvelin.cashier.model.netwrok.requests.CodeRequest
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import com.cyvelin.cashier.model.netwrok.responses.Auth
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Holds the API client and the preference store. Both are required, and a null for either throws
 * at construction. Signs the device in: register, the OTP code, logout.
 */
class UserRepository(
    @JvmField val api: CashierApi,
    @JvmField val preferences: AppScheduler,
) : BaseRepository() {

    /** The token of a registered phone is kept so that the OTP calls carry it. */
    fun register(request: RegisterRequest): Flow<Result<Auth>> =
        apiFlow({
            preferences.editAuth(SaveAccessToken(it))
            preferences.editAuth(MarkAuthenticated.INSTANCE)
        }) { api.register(request) }

    fun sendOtp(isResend: Boolean): Flow<Result<Message>> =
        apiFlow { api.sendOtp(isResend) }

    /** An accepted code records the sign-in (token, loggedIn, status). */
    fun checkOtp(code: String): Flow<Result<Auth>> =
        apiFlow({ preferences.editAuth(AuthSessionUpdater(it)) }) { api.checkOtp(CodeRequest(code)) }

    fun logout(): Flow<Result<Message>> =
        apiFlow { api.logout() }
}
