/*
 * Builds a RegisterViewModel on a UserRepository that calls the backend at its URL and registers
 * with an empty phone. It then checks the posted event: not loading, no data, and the backend's
 * message as the error. It also checks that no access token is left in prefs.
 */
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

/** Register: a refusal from the backend reaches the register screen's events as its message. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelsTest {
    private val backend = BackendStandIn(0, Duration.ofDays(14))
    private val prefs = VmTestKit.prefs()
    /**
     * The same prefs object is handed to both the api and the repository, and it is the one the
     * last assertion reads.
     */
    private val repository = UserRepository(VmTestKit.api(backend.url(), prefs), prefs)

    @After
    fun stop() = backend.close()

    @Test
    fun registerWithoutPhoneShowsTheBackendsError() = runBlocking {
        val register = RegisterViewModel(repository)
        registerCoroutine(register, "android-id", "")
        // The !! fails the test at once if no event was posted.
        val event = register.mutableEvents.value!!
        assertFalse(event.isLoading)
        assertNull(event.data)
        assertEquals("phone is required", event.error!!.message)
        assertNull(prefs.orderInfo().accessToken)
    }
}
