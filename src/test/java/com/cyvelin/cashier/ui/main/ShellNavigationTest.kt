/*
 * Walks MainActivity through its destinations by tapping bottom bar items, the services list, the
 * FAB, up and back. After each step it compares a four-part snapshot: destination id, toolbar
 * visibility, bottom bar visibility, and whether the FAB is shown or about to be. One ShellKit is
 * shared by the test and closed in stop, so the activity and its database do not outlive it.
 */
package com.cyvelin.cashier.ui.main

import android.view.View
import com.cyvelin.cashier.R
import com.cyvelin.cashier.ui.ShellKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell's FAB, bottom bar and toolbar on each destination, and back on Home. */
@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    private val shell = ShellKit()

    @After
    fun stop() = shell.close()

    @Test
    fun fabBottomBarAndToolbarFollowTheDestination() {
        val main = shell.main()
        val ui = main.binding
        val nav = ShellKit.nav(main)
        /** The destination, then toolbar and bottom bar visibility and whether the FAB shows. */
        fun shown() = listOf(nav.currentDestination!!.id, ui.toolbar.visibility, ui.bottomAppBar.visibility, ui.fab!!.isOrWillBeShown)
        // Bottom bar items carry their destination ids, so they are found by id across the whole
        // activity. Idling after the click lets navigation settle before the next snapshot.
        fun tap(id: Int) = main.findViewById<View>(id)!!.performClick().also { ShellKit.idle() }
        // Short names for the two visibility values, used in the expected lists.
        val (visible, gone) = View.VISIBLE to View.GONE

        assertEquals(listOf(R.id.homeFragment, visible, visible, true), shown())
        // The third menu item is disabled, so tapping the space under the FAB does not navigate.
        assertFalse(ui.bottomNavigationView.menu.getItem(2).isEnabled) // the FAB's cradle
        tap(R.id.tablesFragment)
        assertEquals(listOf(R.id.tablesFragment, visible, visible, false), shown())
        tap(R.id.servicesFragment)
        assertEquals(listOf(R.id.servicesFragment, visible, visible, false), shown())
        assertNull(ui.toolbar.navigationIcon)
        // Settings is opened from the services list rather than from a tab, so the bottom bar is
        // gone and the toolbar gains an up arrow.
        ShellKit.service(main, R.string.settings)
        assertEquals(listOf(R.id.settingsFragment, visible, gone, false), shown())
        assertNotNull(ui.toolbar.navigationIcon)
        // Up from settings returns to the services tab that opened it.
        main.onSupportNavigateUp()
        ShellKit.idle()
        assertEquals(R.id.servicesFragment, nav.currentDestination!!.id)

        tap(R.id.editFragment)
        assertEquals(listOf(R.id.editFragment, visible, visible, true), shown())
        // The FAB on the edit tab opens the pager, which hides both the toolbar and the bottom
        // bar.
        ui.fab!!.performClick()
        ShellKit.idle()
        assertEquals(listOf(R.id.editPagerFragment, gone, gone, false), shown())
        main.onBackPressedDispatcher.onBackPressed()
        ShellKit.idle()
        assertEquals(R.id.editFragment, nav.currentDestination!!.id)

        tap(R.id.homeFragment)
        // Back on Home finishes the activity instead of popping to another destination.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
