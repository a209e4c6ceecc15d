/*
 * Drives a logout through the real shell: it opens the settings service, taps logout and confirms
 * the dialog. It then checks that the set-up flag in the preferences is cleared and that a fresh
 * launch routes to the sign-in activity.
 */
package com.cyvelin.cashier.ui.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentSettingsBinding
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings → Logout ends the session; the next launch goes to sign-in. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val shell = ShellKit()

    @After
    fun stop() = shell.close()

    @Test
    fun logoutEndsTheSessionForTheNextLaunch() {
        val main = shell.main()
        ShellKit.service(main, R.string.settings)
        ((ShellKit.current(main) as SettingsFragment).binding as FragmentSettingsBinding).tvLogout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The move to sign-in happens asynchronously, so the test waits for that activity start
        // before it reads the preferences.
        idleUntil { shadowOf(main).nextStartedActivity?.component?.className == AuthActivity::class.java.name }
        assertFalse(shell.prefs.isSetUp())
        // A new launch is decided from the same preferences, so it must now also go to sign-in.
        assertEquals(AuthActivity::class.java.name, shell.launch().component!!.className)
    }
}
