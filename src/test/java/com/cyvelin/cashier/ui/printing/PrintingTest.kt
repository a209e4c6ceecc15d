package com.cyvelin.cashier.ui.printing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponentImpl
import app.ui.binding.HomeFragmentBinding
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.model.local.AppDatabase
import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.cart.CartFragment
import com.cyvelin.cashier.ui.home.HomeFragment
import commands.PrinterCommands
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.printers.BluetoothPrinterStandIn

/** Printing jobs through the app's screens, from the shell, to the printer stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PrintingTest {
    private val kit = ShellKit()
    private val app = RuntimeEnvironment.getApplication() as Cashier

    @After
    fun close() = kit.close()

    private fun db(): AppDatabase = (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get()

    private fun tap(list: RecyclerView, index: Int) {
        idleUntil { list.layoutManager!!.findViewByPosition(index) != null }
        list.layoutManager!!.findViewByPosition(index)!!.performClick()
        ShellKit.idle()
    }

    @Test
    fun savedBluetoothPrinterConnectsOpensTheDrawerAndPrintsTheHomeCheckout() {
        kit.prefs.edit { it.printerMac = "00:11:22:33:44:55"; it.printerName = "P"; it.printerType = PrinterType.RECEIPT_80MM_WITH_CUTTER }
        val printer = BluetoothPrinterStandIn(app)
        runBlocking {
            db().getCategoryDao().insert(Category("Drinks"))
            db().getProductDao().insert(Product(1, "Tea", price = 500))
        }
        val main = kit.main()
        assertEquals(View.GONE, main.binding.ivStatus.visibility)
        printer.link()
        ShellKit.idle()
        assertEquals(View.VISIBLE, main.binding.ivStatus.visibility)

        val home = ShellKit.current(main) as HomeFragment
        val binding = home.binding as HomeFragmentBinding
        tap(binding.productsList, 0)
        idleUntil { home.viewModel.cartItems.isNotEmpty() }
        main.binding.fab!!.performClick()
        // J16: an ESC/POS raster image 576 dots (72 bytes) wide, then the cutter's cut
        val cut = PrinterCommands.cutPaper
        idleUntil { printer.bytes().let { it.size > 8 && it.copyOfRange(it.size - cut.size, it.size).contentEquals(cut) } }
        val bytes = printer.bytes()
        assertArrayEquals(byteArrayOf(0x1D, 0x76, 0x30, 0), bytes.copyOf(4))
        assertEquals(72, bytes[4].toInt())
        val height = (bytes[6].toInt() and 0xFF) + (bytes[7].toInt() and 0xFF) * 256
        assertEquals(8 + 72 * height + cut.size, bytes.size)

        // J18: the cart's menu opens the drawer (ESC p), then the cutter printer cuts
        shadowOf(main).clickMenuItem(R.id.cart)
        ShellKit.idle()
        assertTrue(ShellKit.current(main) is CartFragment)
        shadowOf(main).clickMenuItem(R.id.open_drawer)
        val kick = byteArrayOf(0x1B, 0x70, 0, 0x19, 0xFA.toByte())
        idleUntil { printer.bytes().size == bytes.size + kick.size + cut.size }
        assertArrayEquals(kick + cut, printer.bytes().copyOfRange(bytes.size, printer.bytes().size))
    }
}
