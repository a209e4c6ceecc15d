package com.cyvelin.cashier.ui.auth

import app.auth.verify.CheckOtpCoroutine
import app.auth.verify.SendOtpCoroutine
import app.cashier.callbacks.registerCoroutine
import app.session.sync.UserRepository
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.ui.VmTestKit
import com.cyvelin.cashier.ui.auth.register.RegisterViewModel
import com.cyvelin.cashier.ui.auth.verify.VerifyViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.time.Duration

/** J1 register and J2 verify, through the view models, their coroutines and UserRepository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelsTest {
    private val backend = BackendStandIn(0, Duration.ofDays(14))
    private val prefs = VmTestKit.prefs()
    private val repository = UserRepository(VmTestKit.api(backend.url(), prefs), prefs)

    @After
    fun stop() = backend.close()

    @Test
    fun registerThenVerifyStoresTheSession() = runBlocking {
        val register = RegisterViewModel(repository)
        registerCoroutine(register, "android-id", "07712345678")
        val auth = register.mutableEvents.value!!.data!!
        // the token is kept for the OTP calls, but the device is not signed in yet
        assertEquals(auth.accessToken, prefs.orderInfo().accessToken)
        assertFalse(prefs.isSetUp())

        val verify = VerifyViewModel(repository)
        coroutineScope { SendOtpCoroutine(verify, true).launch(this) }
        assertEquals("code sent to 07712345678", verify.mutableResend.value!!.data!!.message)

        coroutineScope { CheckOtpCoroutine(verify, "000000x").launch(this) }
        assertEquals("wrong code", verify.mutableAuth.value!!.error!!.message)
        assertFalse(prefs.isSetUp())

        coroutineScope { CheckOtpCoroutine(verify, backend.lastCode("07712345678")).launch(this) }
        assertTrue(verify.mutableAuth.value!!.data!!.isVerified!!)
        assertTrue(prefs.isSetUp())
        assertEquals(Status.DEMO, prefs.orderInfo().status)
    }

    @Test
    fun registerWithoutPhoneShowsTheBackendsError() = runBlocking {
        val register = RegisterViewModel(repository)
        registerCoroutine(register, "android-id", "")
        val event = register.mutableEvents.value!!
        assertFalse(event.isLoading)
        assertNull(event.data)
        assertEquals("phone is required", event.error!!.message)
        assertNull(prefs.orderInfo().accessToken)
    }
}
