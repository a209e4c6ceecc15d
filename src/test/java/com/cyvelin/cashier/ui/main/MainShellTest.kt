/*
 * Starts MainActivity after a stored sign-in and checks the subscription subtitle, the blocking
 * sheets and push registration. Each test builds its own ShellKit with a Duration and closes it
 * through use. reset clears the OneSignal user id after every test, so the next test starts
 * without one.
 */
package com.cyvelin.cashier.ui.main

import android.Manifest
import com.cyvelin.cashier.R
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.onesignal.OneSignal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shell's start after the stored sign-in: the subscription check, push registration. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @After
    fun reset() = OneSignal.setUserId(null)

    /**
     * The id of the nav controller's current destination; the !! fails the test if nothing is
     * shown yet.
     */
    private fun shown(activity: MainActivity) = ShellKit.nav(activity).currentDestination!!.id

    @Test
    fun trialEndingSoonIsTheSubtitleAndThePlayerIdIsSentOnce() = ShellKit(Duration.ofDays(2)).use { shell ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        OneSignal.setUserId("player-7")
        val main = shell.main()
        idleUntil { main.binding.toolbar.subtitle != null }
        assertEquals("ينتهي الاشتراك خلال 2 يوم", main.binding.toolbar.subtitle.toString())
        assertEquals(R.id.homeFragment, shown(main))
        // The player id reaches the backend after the screen is up, so the test waits for it
        // instead of reading it at once.
        idleUntil { shell.backend.playerId(shell.phone) != null }
        assertEquals("player-7", shell.backend.playerId(shell.phone))

        // A second start under a new OneSignal id must leave player-7 stored, which shows the id
        // is sent once and not re-sent.
        OneSignal.setUserId("player-8")
        val again = shell.main()
        // Waiting for the subtitle marks the second start's check as finished before the backend
        // is read.
        idleUntil { again.binding.toolbar.subtitle != null }
        assertEquals("player-7", shell.backend.playerId(shell.phone))
    }

    @Test
    fun endedTrialBlocksWithTheExpiredSheet() = ShellKit(Duration.ZERO).use { shell ->
        val main = shell.main()
        idleUntil { shown(main) == R.id.expiredSheet }
    }

    @Test
    fun noBackendBlocksWithTheNeedInternetSheet() = ShellKit().use { shell ->
        val intent = shell.launch()
        // The backend is closed after launch() has produced the intent but before MainActivity is
        // built, so the shell's check cannot reach it.
        shell.backend.close()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { shown(main) == R.id.needInternetSheet }
    }
}
