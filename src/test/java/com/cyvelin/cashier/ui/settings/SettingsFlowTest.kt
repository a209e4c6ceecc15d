/*
 * Exercises the settings screen end to end under Robolectric, and each test reaches it through the
 * shell's services tab. The tests cover account and shop details, the kitchen and Bluetooth
 * printers, switching language, exporting and restoring a local backup through document pickers,
 * and online backup gated on a Pro status set on the test backend. State crosses the screen
 * through shell.prefs, the app database and shell.backend, and the shared ShellKit is closed after
 * every test.
 */
package com.cyvelin.cashier.ui.settings

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.cashier.analytics.AppGlobals
import app.di.SingletonComponentImpl
import app.model.BluetoothPrinter
import app.model.KitchenPrinter
import app.preferences.AppPreferences
import app.session.sync.SaveUserPreferences
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.databinding.FragmentSettingsBinding
import com.cyvelin.cashier.databinding.SheetKitchenPrinterBinding
import com.cyvelin.cashier.databinding.SheetSettingsBinding
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import storage.save
import java.io.File
import java.time.Duration
import java.time.Instant

/** The settings screen, reached from the shell's services tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own ShellKit, which stop
     * releases.
     */
    private val shell = ShellKit()
    /**
     * The app object supplies string resources, the worker factory and the generated component
     * used below.
     */
    private val app = RuntimeEnvironment.getApplication() as Cashier

    @After
    fun stop() = shell.close()

    /**
     * Switches to the settings service and returns that fragment's binding, cast to the screen's
     * concrete binding type.
     */
    private fun settings(main: MainActivity): FragmentSettingsBinding {
        ShellKit.service(main, R.string.settings)
        return (ShellKit.current(main) as SettingsFragment).binding as FragmentSettingsBinding
    }

    /**
     * Sheets are shown beside the current fragment, so they are looked up in its parent fragment
     * manager. single() fails the test when there is none or more than one of that type.
     */
    private inline fun <reified F : Fragment> shown(activity: Activity): F =
        ShellKit.current(activity).parentFragmentManager.fragments.filterIsInstance<F>().single()

    /** Answers the document picker the screen started with the given file. */
    private fun pick(main: MainActivity, action: String, file: File) {
        // Takes the intent the screen started for a result. The next line checks it is the picker
        // action the caller expects.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, picker.intent.action)
        // Returns the file's URI as the picked document, and idling afterwards lets the screen
        // handle the result.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShellKit.idle()
    }

    @Test
    fun accountPhoneShopInfoAndTablesCountEntry() {
        val main = shell.main()
        val view = settings(main)
        // The phone appears only once the profile has loaded, so the test waits for the view to
        // become visible.
        idleUntil { view.tvPhone.visibility == View.VISIBLE }
        assertEquals(shell.phone, view.tvPhone.text.toString()) // the backend's profile, then kept
        assertEquals(shell.phone, shell.prefs.orderInfo().phone)

        view.btnChangeInfo.performClick()
        ShellKit.idle()
        val form = shown<SettingsSheet>(main).binding as SheetSettingsBinding
        form.etName.setText("Cafe Nour")
        // The location is typed with spaces around it, and the saved subtitle below shows them
        // trimmed.
        form.etLocation.setText(" Karrada ")
        // This number has ten digits and is refused with an error on the phone field, while the
        // eleven-digit number typed next is accepted.
        form.etPhone.setText("0712345678")
        form.btnEdit.performClick()
        assertNotNull(form.inputPhone.error)
        form.etPhone.setText("07712345678")
        form.btnEdit.performClick()
        ShellKit.idle()
        val saved = shell.prefs.receiptText()
        // Name, location and phone are stored as the receipt's title, subtitle and note.
        assertEquals(listOf("Cafe Nour", "Karrada", "07712345678"), listOf(saved.title, saved.subtitle, saved.note))

        view.btnTablesCount.performClick()
        ShellKit.idle()
        // Tables count opens as a navigation destination rather than as a sheet found among the
        // fragments.
        assertEquals(R.id.tablesCountSheet, ShellKit.nav(main).currentDestination!!.id)
    }

    @Test
    fun kitchenPrinterIsSavedAndBuiltAtTheNextStart() {
        val main = shell.main()
        settings(main).btnKitchenPrinter.performClick()
        ShellKit.idle()
        val form = shown<KitchenPrinterSheet>(main).binding as SheetKitchenPrinterBinding
        form.btnAddPrinter.performClick()
        // Adding a printer with the IP left empty is refused with an error on that field.
        assertNotNull(form.etIp.error)
        form.etIp.setText("192.168.1.50")
        form.etPort.setText("9101")
        form.rgPrinterType.check(R.id.rb_sunmi)
        form.btnAddPrinter.performClick()
        assertEquals(app.getString(R.string.restart_app), ShadowToast.getTextOfLatestToast())
        // The restart itself (2 s later) ends the process: not run here.
        val saved = shell.prefs.receiptText()
        val printer = KitchenPrinter("192.168.1.50", 9101, app.getString(R.string.printer_sunmi))
        // The saved type is the printer_sunmi string of the chosen radio button, so a whole
        // KitchenPrinter is rebuilt from the saved fields and compared.
        assertEquals(printer, KitchenPrinter(saved.kitchenPrinterIp, saved.kitchenPrinterPort, saved.kitchenPrinterType))
        // Clearing the global first shows that the next shell start rebuilds the printer from the
        // saved preferences.
        AppGlobals.kitchenPrinter = null
        shell.main()
        assertEquals(printer, AppGlobals.kitchenPrinter)
    }

    @Test
    fun savedBluetoothPrinterIsForgotten() {
        // Binding to BluetoothService is answered with the binder of a service instance set up by
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BluetoothService::class.java), Robolectric.setupService(BluetoothService::class.java).onBind(null))
        // Starts with a saved receipt printer, whose MAC address the button is expected to clear.
        shell.prefs.edit(SaveUserPreferences(BluetoothPrinter("XP-58", "00:11:22:33:44:55", PrinterType.RECEIPT_58MM)))
        val main = shell.main()
        settings(main).btnBluetoothPrinter.performClick()
        ShellKit.idle()
        assertEquals(app.getString(R.string.app_need_to_be_restarted), main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        // The main looper is advanced one second past the snackbar before the cleared MAC and the
        // finishing activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shell.prefs.receiptText().printerMac)
        assertTrue(main.isFinishing)
    }

    @Test
    fun languageIsAppliedByRecreatingTheShellAndArabicLaysOutRightToLeft() {
        // Arabic is saved before the shell is built, so the first activity already lays out right
        // to left.
        AppPreferences.sharedPreferences.save("APP_PREFERENCES", AppPreferences().apply { language = "ar" })
        // The controller is kept so the activity recreated after the language change can be
        // fetched from it.
        val controller = shell.build(MainActivity::class.java, shell.launch())
        val main = controller.get()
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
        settings(main).btnLang.performClick()
        // Item 1 of the language list selects English, as the assertion after it shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        ShellKit.idle()
        assertEquals("en", AppPreferences.getInstance().language)
        val again = controller.get()
        // A different activity instance shows that the language was applied by recreating the
        // activity.
        assertNotSame(main, again)
        assertEquals("en", again.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_LTR, again.window.decorView.layoutDirection)
    }

    @Test
    fun backupIsExportedToAFileAndRestoredFromIt() {
        val main = shell.main()
        // The database is reached through the app's singleton component, the same instance the
        // screens use.
        val db = (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get()
        runBlocking { db.getExpenseDao().insert(Expense(1000, "Rent")) }
        val view = settings(main)
        val file = File(app.cacheDir, "backup.db")
        view.btnExportBackup.performClick()
        pick(main, Intent.ACTION_CREATE_DOCUMENT, file)
        // This expense is added after the export, so a restore of that file must drop it and leave
        // only Rent.
        runBlocking { db.getExpenseDao().insert(Expense(700, "Gas")) }
        view.btnImportBackup.performClick()
        pick(main, Intent.ACTION_OPEN_DOCUMENT, file)
        assertTrue(main.isFinishing)
        // A fresh database handle reads the restored file and is closed at the end.
        val restored = VmTestKit.db()
        assertEquals(listOf("Rent"), runBlocking { restored.getExpenseDao().getExpenseList() }.map { it.name })
        restored.close()
    }

    @Test
    fun onlineBackupOffersPremiumUntilTheAccountIsProThenUploads() {
        // With a synchronous executor and the app's worker factory, enqueued work runs on the
        // calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(app.workerFactory).build())
        var main = shell.main()
        settings(main).btnExportBackupOnline.performClick()
        ShellKit.idle()
        // A trial account is sent to the premium sheet, and nothing is uploaded.
        assertEquals(R.id.premiumSheet, ShellKit.nav(main).currentDestination!!.id)
        assertNull(shell.backend.backup(shell.phone))

        shell.backend.setStatus(shell.phone, "ACTIVE_PRO", Instant.now().plus(Duration.ofDays(30)))
        // A new shell start fetches the status from the backend, and settings are opened only once
        // the preferences show ACTIVE_PRO.
        main = shell.main()
        idleUntil { shell.prefs.orderInfo().status == Status.ACTIVE_PRO }
        val view = settings(main)
        view.btnExportBackupOnline.performClick()
        idleUntil { shell.backend.backup(shell.phone) != null && view.progressCircular.visibility == View.GONE }
        // The uploaded bytes must equal the app's database file byte for byte.
        assertArrayEquals(app.getDatabasePath("cashier_database").readBytes(), shell.backend.backup(shell.phone))
    }
}
