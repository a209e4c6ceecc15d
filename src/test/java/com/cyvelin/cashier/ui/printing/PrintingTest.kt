/*
 * Runs printing jobs from the app's screens and checks what the printer classes in stubs.printers
 * receive. Bluetooth and network printers get ESC/POS raster images, checked by their 8-byte
 * header (GS v 0, width in bytes at byte 4, height as two little-endian bytes at 6 and 7) and by
 * the trailing cut. On a SUNMI device the job is checked through the list of call strings
 * PosPrinterStandIn records. Each test seeds products or expenses with runBlocking, starts
 * MainActivity through the shared ShellKit and moves through the screens with menu clicks and
 * taps; kit is closed after every test.
 */
package com.cyvelin.cashier.ui.printing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.cashier.analytics.AppGlobals
import com.cyvelin.cashier.databinding.FragmentSettingsBinding
import com.cyvelin.cashier.databinding.SheetSettingsBinding
import com.cyvelin.cashier.ui.settings.SettingsFragment
import com.cyvelin.cashier.ui.settings.SettingsSheet
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.view.View
import app.util.DateFormatter
import com.cyvelin.cashier.databinding.FragmentStatsBinding
import com.cyvelin.cashier.databinding.SheetStatsTypeBinding
import com.cyvelin.cashier.ui.stats.StatsFragment
import com.cyvelin.cashier.ui.stats.StatsTypeSheet
import com.cyvelin.cashier.model.local.enums.ReportType
import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stubs.printers.PosPrinterStandIn
import com.cyvelin.cashier.ui.orders.OrdersFragment
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment
import com.cyvelin.cashier.databinding.FragmentOrdersBinding
import com.cyvelin.cashier.databinding.FragmentOrderItemsBinding
import stubs.printers.NetworkPrinterStandIn
import com.cyvelin.cashier.ui.tables.TablesFragment
import com.cyvelin.cashier.ui.tables.TableOrderFragment
import com.cyvelin.cashier.databinding.FragmentTablesBinding
import com.cyvelin.cashier.databinding.FragmentTableOrderBinding
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeFragmentBinding
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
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
    /**
     * The application cast to Cashier, which the printer classes take in their constructors.
     */
    private val app = RuntimeEnvironment.getApplication() as Cashier

    @After
    fun close() = kit.close()

    private fun tap(list: RecyclerView, index: Int) {
        // A RecyclerView only creates views for positions it has laid out, so the tap waits until
        // that position has one and idles afterwards.
        idleUntil { list.layoutManager!!.findViewByPosition(index) != null }
        list.layoutManager!!.findViewByPosition(index)!!.performClick()
        ShellKit.idle()
    }

    @Test
    fun savedBluetoothPrinterConnectsOpensTheDrawerAndPrintsTheHomeCheckout() {
        // The Bluetooth printer, with a cutter, is saved in prefs before the printer object and
        // the activity exist.
        kit.prefs.edit { it.printerMac = "00:11:22:33:44:55"; it.printerName = "P"; it.printerType = PrinterType.RECEIPT_80MM_WITH_CUTTER }
        val printer = BluetoothPrinterStandIn(app)
        runBlocking {
            ShellKit.db().getCategoryDao().insert(Category("Drinks"))
            ShellKit.db().getProductDao().insert(Product(1, "Tea", price = 500))
        }
        val main = kit.main()
        // The status icon stays hidden until printer.link() and shows after it.
        assertEquals(View.GONE, main.binding.ivStatus.visibility)
        printer.link()
        ShellKit.idle()
        assertEquals(View.VISIBLE, main.binding.ivStatus.visibility)

        val home = ShellKit.current(main) as HomeFragment
        val binding = home.binding as HomeFragmentBinding
        // Product 0 is Tea, so the tap puts one Tea line in Home's cart before the FAB checks out.
        tap(binding.productsList, 0)
        idleUntil { home.viewModel.cartItems.isNotEmpty() }
        main.binding.fab!!.performClick()
        // An ESC/POS raster image 576 dots (72 bytes) wide, then the cutter's cut
        val cut = PrinterCommands.cutPaper
        // The job is complete once the bytes are longer than a header and end with the cut
        // sequence.
        idleUntil { printer.bytes().let { it.size > 8 && it.copyOfRange(it.size - cut.size, it.size).contentEquals(cut) } }
        val bytes = printer.bytes()
        assertArrayEquals(byteArrayOf(0x1D, 0x76, 0x30, 0), bytes.copyOf(4))
        assertEquals(72, bytes[4].toInt())
        // Height is low byte plus high byte × 256; for example, bytes 0x2C and 0x01 give 44 + 256
        // = 300 rows.
        val height = (bytes[6].toInt() and 0xFF) + (bytes[7].toInt() and 0xFF) * 256
        // Header plus 72 bytes per row plus the cut must account for every byte, so exactly one
        // image and one cut were sent.
        assertEquals(8 + 72 * height + cut.size, bytes.size)

        // The cart's menu opens the drawer (ESC p), then the cutter printer cuts
        shadowOf(main).clickMenuItem(R.id.cart)
        ShellKit.idle()
        assertTrue(ShellKit.current(main) is CartFragment)
        shadowOf(main).clickMenuItem(R.id.open_drawer)
        val kick = byteArrayOf(0x1B, 0x70, 0, 0x19, 0xFA.toByte())
        idleUntil { printer.bytes().size == bytes.size + kick.size + cut.size }
        // The kick and the cut follow the receipt bytes, with nothing in between.
        assertArrayEquals(kick + cut, printer.bytes().copyOfRange(bytes.size, printer.bytes().size))

        // saving the cart (no print) hides the button, tells so and returns to the tables
        main.onBackPressed()
        ShellKit.idle()
        tap(((ShellKit.current(main) as HomeFragment).binding as HomeFragmentBinding).productsList, 0)
        shadowOf(main).clickMenuItem(R.id.cart)
        ShellKit.idle()
        val cart = ShellKit.current(main) as CartFragment
        // The cart fills asynchronously, so the test waits for its items before pressing save.
        idleUntil { cart.cartViewModel.cartItems.isNotEmpty() }
        val cartView = cart.binding!!
        cartView.fabSave.performClick()
        idleUntil { ShellKit.nav(main).currentDestination!!.id == R.id.tablesFragment }
        assertEquals("Order Sent to kitchen", ShadowToast.getTextOfLatestToast())
        // the button hides with an animation: let it run to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, cartView.fabSave.visibility)
    }

    /** The report type sheet the nav host shows now. */
    private fun sheet(main: MainActivity): SheetStatsTypeBinding {
        // Idling lets the sheet attach; it is the last child fragment of the nav host fragment.
        ShellKit.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        return (host.childFragmentManager.fragments.last() as StatsTypeSheet).binding as SheetStatsTypeBinding
    }

    /** A POS terminal (SUNMI) whose built-in printer service is the stand-in. */
    private fun posMain(): Pair<MainActivity, PosPrinterStandIn> {
        // The brand is set before PosPrinterStandIn and the activity are created. The 400 ms of
        // looper time runs before the pair is returned.
        ShadowBuild.setBrand("SUNMI")
        val printer = PosPrinterStandIn(app)
        val main = kit.main()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return main to printer
    }

    private fun checkoutOnHome(main: MainActivity) {
        val home = ShellKit.current(main) as HomeFragment
        tap((home.binding as HomeFragmentBinding).productsList, 0)
        idleUntil { home.viewModel.cartItems.isNotEmpty() }
        main.binding.fab!!.performClick()
        // The cart emptying marks the checkout as done.
        idleUntil { home.viewModel.cartItems.isEmpty() }
    }

    private fun tea() = runBlocking {
        ShellKit.db().getCategoryDao().insert(Category("Drinks"))
        ShellKit.db().getProductDao().insert(Product(1, "Tea", price = 500))
    }

    @Test
    fun posDevicePrintsTheHomeCheckoutOnItsPrinter() {
        tea()
        kit.prefs.edit { it.title = "Cafe" }
        val (main, printer) = posMain()
        assertEquals(View.GONE, main.binding.ivPrinter.visibility)
        checkoutOnHome(main)
        idleUntil { printer.calls.contains("cut") }
        // the QR code is on this receipt: printed before the feed and the cut
        val cut = printer.calls.indexOf("cut")
        // The two calls just before the cut are the QR code and then the feed.
        assertEquals(listOf("qr:0000000", "feed", "cut"), printer.calls.subList(cut - 2, cut + 1))
        // Order 1 holds a single Tea line. The first row call is dropped, and the remaining row
        // must be that item's print fields joined by |.
        val item = runBlocking { ShellKit.db().getOrderItemDao().observeItemsByOrder(1).first() }.single()
        assertEquals(listOf("row:" + item.itemForPrint.joinToString("|")), printer.calls("row:").drop(1))
        // The receipt holds the stored title and a separator of 27 dashes, each sent as its own
        // text call.
        assertTrue(printer.calls.containsAll(listOf("text:Cafe\n", "text:" + "-".repeat(27) + "\n")))

        // The drawer on the terminal: its kick goes to its printer service
        shadowOf(main).clickMenuItem(R.id.cart)
        ShellKit.idle()
        shadowOf(main).clickMenuItem(R.id.open_drawer)
        // The same five drawer-kick bytes as on Bluetooth, sent as a hex raw call.
        assertEquals("raw:1b700019fa", printer.calls.last())
    }

    @Test
    fun salesReportsPrintOnThePosPrinter() {
        tea()
        val (main, printer) = posMain()
        checkoutOnHome(main)
        // The checkout's calls are cleared, so only report calls are counted below.
        printer.calls.clear()
        ShellKit.service(main, R.string.reports_tab)
        // the reports print what the screen has loaded: wait until it shows today's sale
        val stats = (ShellKit.current(main) as StatsFragment).binding as FragmentStatsBinding
        idleUntil { stats.tvSumToday.text == DateFormatter.formatPrice(500) }
        // For each report type, the print menu reopens the sheet, the button is pressed, and
        // idling finishes that job before the next one.
        for (button in listOf(SheetStatsTypeBinding::btnDaily, SheetStatsTypeBinding::btnMonthly, SheetStatsTypeBinding::btnLastMonthly)) {
            shadowOf(main).clickMenuItem(R.id.print_daily_report)
            button(sheet(main)).performClick()
            ShellKit.idle()
        }
        // Three reports make three cuts, one each.
        idleUntil { printer.calls("cut").size == 3 }
        val titles = listOf(ReportType.DAILY, ReportType.MONTHLY, ReportType.LAST_MONTH).map { "text:" + main.getString(it.title) + "\n" }
        // The report titles appear in the order the buttons were pressed: daily, monthly, then
        // last month.
        assertEquals(titles, printer.calls.filter { it in titles })
        // this month's and today's reports list the product sold; last month's has none
        assertEquals(2, printer.calls("row:").size)
    }

    @Test
    fun expensesReportPrintsThePeriodsExpenses() {
        val (main, printer) = posMain()
        // One expense is seeded, then the expenses service prints the monthly report.
        runBlocking { ShellKit.db().getExpenseDao().insert(Expense(400, "Rent")) }
        ShellKit.service(main, R.string.expenses)
        shadowOf(main).clickMenuItem(R.id.print_expenses)
        sheet(main).btnMonthly.performClick()
        idleUntil { printer.calls.contains("cut") }
        // The report's only row is the Rent expense's print fields joined by |.
        assertEquals(listOf("row:" + Expense(400, "Rent").getItemForPrint().joinToString("|")), printer.calls("row:"))
        assertEquals("text:" + main.getString(ReportType.MONTHLY.title) + "\n", printer.calls("text:").first())
    }

    /** The height of an ESC/POS raster image. */
    private fun rasterHeight(job: ByteArray) = (job[6].toInt() and 0xFF) + (job[7].toInt() and 0xFF) * 256

    @Test
    fun tableLinesGoToTheKitchenPrinterOnce() {
        val kitchen = NetworkPrinterStandIn(0)
        kit.prefs.edit { it.kitchenPrinterIp = "127.0.0.1"; it.kitchenPrinterPort = kitchen.port() }
        tea()
        // Coffee is added after Tea, and three tables are set so the tables list has rows to tap.
        runBlocking { ShellKit.db().getProductDao().insert(Product(1, "Coffee", price = 700)); ShellKit.db().getReportDao().setTablesCount(3) }
        val main = kit.main()
        main.binding.bottomNavigationView.selectedItemId = R.id.tablesFragment
        ShellKit.idle()
        // The first table opens its order screen, which lists Tea and Coffee.
        tap(((ShellKit.current(main) as TablesFragment).binding as FragmentTablesBinding).rvTables, 0)
        fun products() = ((ShellKit.current(main) as TableOrderFragment).binding as FragmentTableOrderBinding).rvProducts
        tap(products(), 0)
        tap(products(), 1)

        // Opens the cart, waits until it holds the given number of lines, sends it to the kitchen
        // and waits until every line is marked printed.
        fun sendToKitchen(lines: Int) {
            shadowOf(main).clickMenuItem(R.id.cart)
            ShellKit.idle()
            val cart = ShellKit.current(main) as CartFragment
            idleUntil { cart.cartViewModel.cartItems.size == lines }
            cart.binding!!.fabSendToKitchen.performClick()
            idleUntil { cart.cartViewModel.cartItems.all { it.isPrinted } }
        }
        sendToKitchen(2)
        idleUntil { kitchen.jobs.size == 1 }
        main.onBackPressed()
        ShellKit.idle()
        // Tapping Tea again adds a third line; only this one is not yet printed.
        tap(products(), 0)
        sendToKitchen(3)
        idleUntil { kitchen.jobs.size == 2 }
        kitchen.close()
        // each ticket is a raster image and the cut; the second one has only the new line
        for (job in kitchen.jobs) assertArrayEquals(PrinterCommands.cutPaper, job.copyOfRange(job.size - 4, job.size))
        // The second ticket carries only the unprinted line, so its image is shorter than the
        // first.
        assertTrue(rasterHeight(kitchen.jobs[1]) < rasterHeight(kitchen.jobs[0]))
    }

    @Test
    fun anOrderIsReprintedAndSentToTheNetworkPrinter() {
        val kitchen = NetworkPrinterStandIn(0)
        kit.prefs.edit { it.kitchenPrinterIp = "127.0.0.1"; it.kitchenPrinterPort = kitchen.port() }
        tea()
        val (main, printer) = posMain()
        checkoutOnHome(main)
        // the checkout prints the receipt and sends the ticket to the kitchen
        idleUntil { printer.calls.contains("cut") && kitchen.jobs.size == 1 }
        printer.calls.clear()
        ShellKit.service(main, R.string.orders)
        // row 0 is the date, row 1 the order
        tap(((ShellKit.current(main) as OrdersFragment).binding as FragmentOrdersBinding).rvOrder, 1)
        val details = (ShellKit.current(main) as OrderDetailsFragment).binding as FragmentOrderItemsBinding
        details.btnPrint.performClick()
        idleUntil { printer.calls.contains("cut") }
        // The reprint has two row calls.
        assertEquals(2, printer.calls("row:").size)
        details.btnPrintToNetwork.performClick()
        idleUntil { kitchen.jobs.size == 2 }
        kitchen.close()
        val job = kitchen.jobs[1]
        // The network copy is a raster image 72 bytes wide, the same width as the 80 mm Bluetooth
        // job above.
        assertArrayEquals(byteArrayOf(0x1D, 0x76, 0x30, 0, 72), job.copyOf(5))
        assertArrayEquals(PrinterCommands.cutPaper, job.copyOfRange(job.size - 4, job.size))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedLogoIsScaledCachedAndPrintedOnTheReceipt() {
        val picked = File(app.filesDir, "picked.png")
        // A 600 × 300 PNG is written to files for the picker to return.
        picked.outputStream().use { Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        tea()
        val (main, printer) = posMain()
        ShellKit.service(main, R.string.settings)
        ((ShellKit.current(main) as SettingsFragment).binding as FragmentSettingsBinding).btnChangeInfo.performClick()
        ShellKit.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        val sheet = host.childFragmentManager.fragments.last() as SettingsSheet
        (sheet.binding as SheetSettingsBinding).ivProfile.performClick()
        // The picker intent is captured and answered with RESULT_OK and the file's Uri.
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // 58 mm paper: 150 dots high, the picture's 2:1 kept
        idleUntil { AppGlobals.logoBitmap != null }
        assertEquals(300 to 150, AppGlobals.logoBitmap!!.run { width to height })
        // The scaled logo is cached as logo.png in the cache directory.
        assertTrue(File(app.cacheDir, "logo.png").exists())

        main.binding.bottomNavigationView.selectedItemId = R.id.homeFragment
        ShellKit.idle()
        checkoutOnHome(main)
        idleUntil { printer.calls.contains("cut") }
        // The logo is the first call of the receipt, at its scaled 300 × 150 size.
        assertEquals("bitmap:300x150", printer.calls.first())
    }

    @Test
    fun expensesReportGoesToTheBluetoothPrinterAsOneImage() {
        // A 58 mm printer with no cutter.
        kit.prefs.edit { it.printerMac = "00:11:22:33:44:55"; it.printerType = PrinterType.RECEIPT_58MM }
        val printer = BluetoothPrinterStandIn(app)
        runBlocking { ShellKit.db().getExpenseDao().insert(Expense(400, "Rent")); ShellKit.db().getExpenseDao().insert(Expense(250, "Gas")) }
        val main = kit.main()
        printer.link()
        ShellKit.service(main, R.string.expenses)
        shadowOf(main).clickMenuItem(R.id.print_expenses)
        sheet(main).btnDaily.performClick()
        // 384 dots (48 bytes) wide, one 40-dot line per expense below the title
        idleUntil { printer.bytes().size > 8 && printer.bytes().size == 8 + 48 * rasterHeight(printer.bytes()) }
        assertArrayEquals(byteArrayOf(0x1D, 0x76, 0x30, 0, 48), printer.bytes().copyOf(5))
        // Two expenses at 40 dots each plus 200 give 280 rows, so the whole job is 8 + 48 × 280 =
        // 13,448 bytes.
        assertEquals(2 * 40 + 200, rasterHeight(printer.bytes()))
    }
}
