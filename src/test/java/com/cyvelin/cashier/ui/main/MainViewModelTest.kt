package com.cyvelin.cashier.ui.main

import app.main.jobs.UserStatusTask
import app.session.sync.ProfileRepository
import app.session.sync.ShiftRepository
import app.session.sync.UserRepository
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import com.cyvelin.cashier.ui.VmTestKit
import com.cyvelin.core.data.events.Event
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import subscription.AlmostFinished
import subscription.SubscriptionState
import java.time.Duration

/** J8 the subscription check and J10 push registration, through MainViewModel, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val backend = BackendStandIn(0, Duration.ofDays(2))
    private val prefs = VmTestKit.prefs()
    private val db = VmTestKit.db()
    private val api = VmTestKit.api(backend.url(), prefs)
    private val viewModel = MainViewModel(ProfileRepository(api, prefs), ShiftRepository(db.getManagerShiftDao(), prefs))
    private val phone = "07801234567"

    init {
        runBlocking {
            val users = UserRepository(api, prefs)
            users.register(RegisterRequest("android-id", phone, "robolectric")).collect()
            users.sendOtp(false).collect()
            users.checkOtp(backend.lastCode(phone)).collect()
        }
    }

    @After
    fun stop() {
        OneSignal.setUserId(null)
        backend.close()
        db.close()
    }

    private fun status(): SubscriptionState? = runBlocking {
        VmTestKit.Emitted<Event<SubscriptionState>>().also { UserStatusTask(viewModel)(it) }.values.single().getContentIfNotHandled()
    }

    @Test
    fun trialEndingSoonWarnsAndNoBackendMeansNeedInternet() {
        assertEquals(AlmostFinished(2), status())
        backend.close()
        assertEquals(SubscriptionState.NeedInternet.INSTANCE, status())
    }

    @Test
    fun playerIdIsSentOnceTheDeviceHasOne() {
        viewModel.registerNotification()
        assertNull(backend.playerId(phone))

        OneSignal.setUserId("player-7")
        viewModel.registerNotification()
        VmTestKit.idleUntil { prefs.receiptText().playerIdRegistered }
        assertEquals("player-7", backend.playerId(phone))

        OneSignal.setUserId("player-8")
        viewModel.registerNotification()
        assertEquals("player-7", backend.playerId(phone))
    }
}
