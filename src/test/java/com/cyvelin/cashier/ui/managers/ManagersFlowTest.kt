/*
 * Drives the managers' screens through ShellKit and checks each result on screen and in the
 * database reached through getManagerShiftDao. The first test adds, edits and deletes a manager
 * from the shell's services list. The others seed Sara directly into the database and relaunch
 * through shell.launch, so the launcher routes to ManagersActivity; pinScreen then opens her PIN
 * screen. Open shifts are read with raw SQL, where a shifts row with a null endTime counts as
 * open.
 */
package com.cyvelin.cashier.ui.managers

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding.ManagersFragmentBinding
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentEditManagerBinding
import com.cyvelin.cashier.databinding.FragmentManagerLoginBinding
import com.cyvelin.cashier.model.local.enums.Roles
import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.find
import com.cyvelin.cashier.ui.ShellKit.Companion.tap
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.auth.AuthActivity
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment
import com.cyvelin.cashier.ui.managers.list.ManagersFragment
import com.cyvelin.cashier.ui.managers.login.ManagersActivity
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The managers' screens from the shell: list, add with roles, edit, delete; and once
 * managers exist, the launcher's PIN start of a shift, what a manager's roles allow,
 * the end of the shift and the forgotten PIN.
 */
@RunWith(RobolectricTestRunner::class)
class ManagersFlowTest {
    private val shell = ShellKit()
    /**
     * The database handle from ShellKit's companion, used to seed managers and to read back what
     * the screens saved.
     */
    private val db = ShellKit.db()

    @After
    fun stop() = shell.close()

    /**
     * first() takes the DAO flow's current emission, and runBlocking turns it into a plain list
     * the assertions can use.
     */
    private fun managers() = runBlocking { db.getManagerShiftDao().getAll().first() }

    @Test
    fun addEditAndDeleteManagers() {
        val main = shell.main()
        ShellKit.service(main, R.string.managers)
        val list = ShellKit.current(main) as ManagersFragment
        (list.binding as ManagersFragmentBinding).addButton.performClick()
        ShellKit.idle()

        val edit = ShellKit.current(main) as ManagerEditFragment
        val form = edit.binding as FragmentEditManagerBinding
        // Pressing add with an empty form sets an error on the name input and stays on the form.
        form.btnAdd.performClick()
        ShellKit.idle()
        assertEquals(main.getString(R.string.error_field_empty), form.inputName.error)
        form.etName.setText("Sara")
        form.etPassword.setText("1234")
        // A role is picked by tapping its translated title inside the roles grid.
        tap(form.gridRoles, main.getString(Roles.CAN_VIEW_ORDERS.title))
        form.btnAdd.performClick()
        // Saving is asynchronous, so the test waits for both the return to the list and Sara's
        // row.
        idleUntil { ShellKit.current(main) is ManagersFragment && find(main.window.decorView, "Sara") != null }
        val sara = managers().single()
        // Only the tapped role is stored, mapped to true. creationDate and id are copied from the
        // saved row because they are generated on save.
        assertEquals(Manager("Sara", "1234", mapOf("CAN_VIEW_ORDERS" to true), creationDate = sara.creationDate, id = sara.id), sara)

        // Editing keeps the id; roles follow the grid.
        tap(main.window.decorView, "Sara")
        val again = (ShellKit.current(main) as ManagerEditFragment).binding as FragmentEditManagerBinding
        // The edit form opens with the stored password already filled in.
        assertEquals("1234", again.etPassword.text.toString())
        again.etName.setText("Sara B")
        tap(again.gridRoles, main.getString(Roles.CAN_EDIT_MENU.title))
        again.btnAdd.performClick()
        idleUntil { ShellKit.current(main) is ManagersFragment && find(main.window.decorView, "Sara B") != null }
        val edited = managers().single()
        assertEquals("Sara B" to sara.id, edited.name to edited.id)
        // The newly tapped role is added to the one already held, so both keys are in the map.
        assertEquals(setOf("CAN_VIEW_ORDERS", "CAN_EDIT_MENU"), edited.permissions.keys)

        // A long press asks, then deletes the manager.
        var row = find(main.window.decorView, "Sara B")!!
        // find returns the text view, so the loop climbs parents until it reaches the row that
        // handles long presses.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { managers().isEmpty() && find(main.window.decorView, "Sara B") == null }
    }

    /** The launcher's route once managers exist: the managers' list, then Sara's PIN screen. */
    private fun pinScreen(): Pair<ManagersActivity, FragmentManagerLoginBinding> {
        // One manager is upserted before launch, which is what sends the launcher to
        // ManagersActivity instead of the main shell.
        runBlocking { db.getManagerShiftDao().upsertManager(Manager("Sara", "1234", mapOf("CAN_VIEW_ORDERS" to true))) }
        val intent = shell.launch()
        assertEquals(ManagersActivity::class.java.name, intent.component!!.className)
        // ManagersActivity is started with the intent the launcher produced, so it sees the same
        // extras.
        val managers = shell.start(ManagersActivity::class.java, intent)
        idleUntil { find(managers.window.decorView, "Sara") != null }
        tap(managers.window.decorView, "Sara")
        val login = ShellKit.current(managers) as ManagersLoginFragment
        return managers to login.binding as FragmentManagerLoginBinding
    }

    /**
     * Collects userId from every shift row with no endTime. generateSequence stops once moveToNext
     * returns false, and use closes the cursor.
     */
    private fun openShifts() = db.openHelper.readableDatabase.query("SELECT userId FROM shifts WHERE endTime IS NULL").use { c ->
        generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
    }

    @Test
    fun pinStartsAShiftWithTheManagersRolesAndExitEndsIt() {
        val (managers, pin) = pinScreen()
        assertEquals("Sara", pin.userName.text.toString())
        "1235".forEach { tap(pin.gridNumbers, it.toString()) }
        // 500 ms of main-looper time lets a wrong entry be handled completely, so the empty checks
        // below are meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf<Int>(), openShifts())
        assertNull(shadowOf(managers).nextStartedActivity)

        "1234".forEach { tap(pin.gridNumbers, it.toString()) }
        var next: Intent? = null
        // Each poll advances the looper 50 ms. nextStartedActivity is read into next because the
        // check runs inside the lambda.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); next = shadowOf(managers).nextStartedActivity; next != null }
        val sara = managers().single()
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The manager travels to MainActivity as a Parcelable extra under MANAGER_TAG and must
        // equal the stored row.
        assertEquals(sara, next!!.getParcelableExtra<Manager>("MANAGER_TAG"))
        // The correct PIN opens exactly one shift, keyed by Sara's id.
        assertEquals(listOf(sara.id), openShifts())

        // Sara may view orders only: no menu editing, and only that service (and the premium card).
        val main = shell.start(MainActivity::class.java, next!!)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!
        // Her permission map has no CAN_EDIT_MENU key, and the edit tab is expected disabled.
        assertFalse(tabs.menu.findItem(R.id.editFragment).isEnabled)
        tabs.selectedItemId = R.id.servicesFragment
        ShellKit.idle()
        val services = ShellKit.current(main).requireView()
        assertNotNull(find(services, main.getString(R.string.orders)))
        listOf(R.string.reports_tab, R.string.expenses, R.string.managers, R.string.drivers, R.string.settings)
            .forEach { assertNull(find(services, main.getString(it))) }

        // Exit on Home ends the shift and goes back to the managers' screen.
        tabs.selectedItemId = R.id.homeFragment
        ShellKit.idle()
        // The exit item is clicked on the Home destination.
        shadowOf(main).clickMenuItem(R.id.exit)
        idleUntil { shadowOf(main).nextStartedActivity?.component?.className == ManagersActivity::class.java.name }
        assertEquals(listOf<Int>(), openShifts())
        // Along with the return to ManagersActivity, the shift has no null endTime left and
        // MainActivity is finishing.
        assertTrue(main.isFinishing)
    }

    @Test
    fun forgottenPinResetsTheAccount() {
        val (managers, pin) = pinScreen()
        // Reset asks first; its positive button is pressed next.
        pin.resetPassword.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(managers).nextStartedActivity?.component?.className == AuthActivity::class.java.name }
        // The reset clears the setup flag, so a fresh launch routes to AuthActivity.
        assertFalse(shell.prefs.isSetUp())
        assertEquals(AuthActivity::class.java.name, shell.launch().component!!.className)
    }
}
