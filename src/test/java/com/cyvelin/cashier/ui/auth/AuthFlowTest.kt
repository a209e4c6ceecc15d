package com.cyvelin.cashier.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.preferences.AppScheduler
import app.ui.binding.FragmentVerifyBinding
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentRegisterBinding
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.auth.register.RegisterFragment
import com.cyvelin.cashier.ui.auth.verify.VerifyFragment
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The start and the sign-in from the launcher, through the app's own screens, component
 * and view models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val backend = BackendStandIn(0, Duration.ofDays(14)).also { System.setProperty("cashier.api.url", it.url()) }

    @After
    fun stop() = backend.close()

    /**
     * Robolectric hands out each started intent once, so a second call returns the next one or
     * null.
     */
    private fun nextStarted(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The sign-in activity once it has applied the first launch's language (it recreates itself). */
    private fun authScreen(): Pair<AuthActivity, () -> Fragment> {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        // Runs 400 ms of looper time so that the recreation has happened before the activity and
        // its nav host are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The fragment is looked up on each call, since navigation replaces the one shown.
        return activity to { host.childFragmentManager.primaryNavigationFragment!! }
    }

    private fun View.tap() = performClick()

    @Test
    fun freshInstallSignsInAndTheNextStartTakesTheSetUpPath() {
        // Gives the device a fixed ANDROID_ID before the launcher runs.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With nothing stored, the launcher goes straight to sign-in.
        assertEquals(AuthActivity::class.java.name, nextStarted(splash)!!.component!!.className)

        val (auth, current) = authScreen()
        val register = current() as RegisterFragment
        val form = register.binding as FragmentRegisterBinding
        form.etPhone.setText("0612345678")
        form.btnRegister.tap()
        // This number is rejected at once: the error is already set right after the tap, with no
        // idling.
        assertNotNull(form.inputPhone.error)

        form.etPhone.setText("07712345678")
        form.btnRegister.tap()
        // The accepted number needs the main looper to run before the verify screen shows.
        idleUntil { current() is VerifyFragment }
        assertNull(form.inputPhone.error)

        val verify = current() as VerifyFragment
        val code = verify.binding as FragmentVerifyBinding
        assertEquals("07712345678", code.tvPhone.text.toString())
        idleUntil { backend.lastCode("07712345678") != null }
        assertFalse(code.tvResend.isEnabled)

        code.etCode.setText("000000x")
        code.btnVerify.tap()
        // A wrong code shows an error and stores nothing that would make the install set up.
        idleUntil { code.inputCode.error != null }
        assertFalse(AppScheduler(auth).isSetUp())

        code.etCode.setText(backend.lastCode("07712345678"))
        code.btnVerify.tap()
        idleUntil { shadowOf(auth).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        val prefs = AppScheduler(auth)
        assertTrue(prefs.isSetUp())
        assertNotNull(prefs.orderInfo().accessToken)
        assertEquals(Status.DEMO, prefs.orderInfo().status)

        // No manager exists yet, so the set-up launcher goes on to the shell.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { shadowOf(again).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun contactUsDialsTheNumber() {
        val (auth, current) = authScreen()
        ((current() as RegisterFragment).binding as FragmentRegisterBinding).tvContactUs.tap()
        val dial = nextStarted(auth)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The contact link opens the dialer with this number rather than placing a call.
        assertEquals(Uri.parse("tel:07000000000"), dial.data)
    }

    @Test
    fun brokenStoredSessionSendsTheLauncherToSignIn() {
        val context = RuntimeEnvironment.getApplication()
        // Stores text that is not valid JSON under the session key.
        context.getSharedPreferences("PREFERENCES_MANAGER", 0).edit().putString("Auth_Key_V2", "{not json").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        // Once the broken session sends the launcher to sign-in, the whole PREFERENCES_MANAGER
        // file is empty.
        assertTrue(context.getSharedPreferences("PREFERENCES_MANAGER", 0).all.isEmpty())
    }
}
