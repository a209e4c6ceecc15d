/*
 * Opens BluetoothActivity from the settings screen's printer button and takes it through each step
 * the system would drive: a refused then granted permission request, the enable-Bluetooth request,
 * a device found by the companion chooser, and the printer options sheet. Shadows play the
 * system's part, with results delivered by hand through receiveResult or callOnActivityResult, and
 * ShellKit.idle() runs after each before the next lookup. The intent main started is kept so the
 * pairing result can be handed back at the end.
 */
package com.cyvelin.cashier.ui.bluetooth

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.companion.CompanionDeviceManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import app.ui.listeners.BluetoothPrinterOptionSheet
import app.ui.listeners.RequestBluetoothPermissionSheet
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.databinding.FragmentSettingsBinding
import com.cyvelin.cashier.databinding.PrinterBinding
import com.cyvelin.cashier.databinding.SheetBluetoothPermissionBinding
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pairing a Bluetooth printer from the settings screen, with Robolectric's Bluetooth, location and companion device shadows as the system. */
@RunWith(RobolectricTestRunner::class)
class BluetoothPairingTest {
    private val shell = ShellKit()
    private val app = RuntimeEnvironment.getApplication() as Cashier
    /**
     * Taken once, because this same adapter is enabled later and builds the remote printer device.
     */
    private val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @After
    fun stop() = shell.close()

    /**
     * Returns the only fragment of type F in the activity; single() fails if the sheet is missing
     * or shown twice.
     */
    private inline fun <reified F> BluetoothActivity.sheet(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun printerIsFoundConnectedAndSavedWithItsPaper() {
        // Lets a bindService to BluetoothService reach a service that Robolectric built, so the
        // pairing screen gets a binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BluetoothService::class.java), Robolectric.setupService(BluetoothService::class.java).onBind(null))
        shadowOf(app.getSystemService(LocationManager::class.java)!!).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = shell.main()
        ShellKit.service(main, R.string.settings)
        ((ShellKit.current(main) as SettingsFragment).binding as FragmentSettingsBinding).btnBluetoothPrinter.performClick()
        // Its intent starts BluetoothActivity here and is passed back to main with the final
        // result.
        val opened = shadowOf(main).nextStartedActivityForResult
        val pairing = shell.start(BluetoothActivity::class.java, opened.intent)

        // The nearby-devices permission is refused once: the sheet explains and asks again.
        val asked = shadowOf(pairing).lastRequestedPermission
        // Two DENIED entries, one for each permission granted below.
        pairing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        ShellKit.idle()
        // Granted before the sheet's button asks again, so the second request can succeed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        (pairing.sheet<RequestBluetoothPermissionSheet>().binding as SheetBluetoothPermissionBinding).btnRequest.performClick()
        ShellKit.idle()

        // Location is on, so Bluetooth is asked for; the user turns it on.
        val enable = shadowOf(pairing).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)
        // The adapter is turned on before RESULT_OK arrives, so the state matches the user's
        // answer.
        shadowOf(adapter).setEnabled(true)
        shadowOf(pairing).receiveResult(enable.intent, Activity.RESULT_OK, null)
        ShellKit.idle()

        // The companion device chooser offers a printer and the user picks it.
        val chooser = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        shadowOf(app.getSystemService(CompanionDeviceManager::class.java)!!).lastAssociationCallback.onDeviceFound(chooser)
        val printer = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(printer).setName("XP-80")
        // Sent with the request code of the last intent-sender launch, carrying the device under
        // EXTRA_DEVICE.
        shadowOf(pairing).callOnActivityResult(shadowOf(pairing).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, printer))
        ShellKit.idle()
        assertEquals("XP-80", pairing.binding.tvPrinterName.text.toString())

        pairing.binding.btnConnect.performClick()
        // The options sheet shows only after the connect work, so the test polls for it.
        idleUntil { pairing.supportFragmentManager.fragments.any { it is BluetoothPrinterOptionSheet } }
        val options = pairing.sheet<BluetoothPrinterOptionSheet>().binding as PrinterBinding
        options.tgSize.check(R.id.size_80)
        options.tgCutter.check(R.id.with_cutter)
        options.btnSave.performClick()
        val saved = shell.prefs.receiptText()
        // The 80 mm and cutter choices are expected to be saved as RECEIPT_80MM_WITH_CUTTER,
        // together with the device's name and MAC.
        assertEquals(Triple("XP-80", "00:11:22:33:44:55", PrinterType.RECEIPT_80MM_WITH_CUTTER), Triple(saved.printerName, saved.printerMac, saved.printerType))
        assertTrue(pairing.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pairing).resultCode)

        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null)
        ShellKit.idle()
        assertEquals(View.VISIBLE, main.binding.ivStatus.visibility)
    }
}
