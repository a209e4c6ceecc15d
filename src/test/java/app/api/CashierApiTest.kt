/*
 * Runs the app's CashierApi against a local BackendStandIn. The client comes from the
 * application's singleton component, and the auth interceptor reads the token that keep stores.
 * One test goes through register, OTP send and check, profile, player id and status. The other
 * checks that the backend refuses a missing token and a wrong code.
 */
package app.api

import app.di.SingletonComponentImpl
import app.session.sync.SaveAccessToken
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.model.netwrok.requests.CodeRequest
import com.cyvelin.cashier.model.netwrok.requests.PlayerId
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import com.cyvelin.cashier.model.netwrok.responses.Auth
import com.cyvelin.core.data.responses.Message
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * CashierApi against the backend stand-in, through the app's own wiring: the API proxy that the
 * application's singleton component builds (providers 2-8), with the real AuthInterceptor adding
 * the token the app saved in AppScheduler.
 */
@RunWith(RobolectricTestRunner::class)
class CashierApiTest {
    /**
     * Field initializers run top to bottom, so the backend URL is already in the system property
     * when the component and the API below are obtained. The 14 days given here match the daysLeft
     * that the status check expects.
     */
    private val backend = BackendStandIn(0, Duration.ofDays(14)).also { System.setProperty("cashier.api.url", it.url()) }
    private val component = (RuntimeEnvironment.getApplication() as Cashier).generatedComponent() as SingletonComponentImpl
    private val api: CashierApi = component.cashierApiProvider.get()

    /** Saves the token as the app does after register. */
    private fun keep(auth: Auth) = component.preferencesManagerProvider.get().editAuth(SaveAccessToken(auth))

    @After
    fun stop() = backend.close()

    @Test
    fun signInThenProfileAndStatus() = runBlocking<Unit> {
        val phone = "+201000000001"
        val auth = api.register(RegisterRequest("Front desk", phone, "robolectric")).body()!!
        assertFalse(auth.isVerified!!)
        // The token has to be stored before sendOtp. Without it, the interceptor has nothing to
        // add and the call is refused.
        keep(auth)
        assertTrue(api.sendOtp(false).isSuccessful)
        // The code is read back from the backend for this phone, so the check always sends the one
        // the backend issued.
        assertTrue(api.checkOtp(CodeRequest(backend.lastCode(phone))).body()!!.isVerified!!)

        assertEquals(phone, api.getProfile().body()!!.phone)
        api.updatePlayerId(PlayerId("player-7"))
        assertEquals("player-7", backend.playerId(phone))
        val status = api.getUserStatus().body()!!
        // Comparing pairs checks both fields in a single assertion.
        assertEquals("DEMO" to 14, status.userStatus to status.daysLeft)

        // Order sync and backup upload go through this API from their workers: WorkersTest.
    }

    @Test
    fun missingTokenAndWrongCodeAreRefused() = runBlocking<Unit> {
        // No token has been stored in this test yet, so the request goes out without the header.
        // The 401 body is JSON that parses as Message.
        val noToken = api.getProfile()
        assertEquals(401, noToken.code())
        assertEquals("authentication header missing", Gson().fromJson(noToken.errorBody()!!.charStream(), Message::class.java).message)

        keep(api.register(RegisterRequest("Front desk", "+201000000002", "robolectric")).body()!!)
        api.sendOtp(false)
        assertEquals(422, api.checkOtp(CodeRequest("wrong")).code())
        // A token is now stored, yet after the failed code check the status request is refused
        // with 403, not 401.
        assertEquals(403, api.getUserStatus().code())
    }
}
