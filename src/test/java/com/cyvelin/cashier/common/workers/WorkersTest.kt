package com.cyvelin.cashier.common.workers

import android.graphics.Bitmap
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.api.CashierApi
import app.cashier.analytics.AppGlobals
import app.di.SingletonComponentImpl
import app.prefs.LocalUserPreferencesSetter
import app.printer.Printer
import app.printer.ReceiptPrinter
import app.session.sync.SaveAccessToken
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.model.local.models.Order
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.netwrok.requests.CodeRequest
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date

/** The application's start (its component) and the background workers built by its HiltWorkerFactory (the backup upload through the settings screen: SettingsFlowTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkersTest {
    private val backend = BackendStandIn(0, Duration.ofDays(14)).also { System.setProperty("cashier.api.url", it.url()) }
    private val app = RuntimeEnvironment.getApplication() as Cashier
    private val component = app.generatedComponent() as SingletonComponentImpl
    private val prefs = component.preferencesManagerProvider.get()
    private val api: CashierApi = component.cashierApiProvider.get()

    @After
    fun stop() = backend.close()

    /**
     * Builds a worker of type W with the app's own factory, so its constructor dependencies come
     * from the component; the input defaults to no data.
     */
    private inline fun <reified W : CoroutineWorker> worker(input: Data = Data.EMPTY): W =
        TestListenableWorkerBuilder.from(app, W::class.java).setInputData(input).setWorkerFactory(app.workerFactory).build()

    /** Signs in through the app's API and keeps the token where the app keeps it. */
    private fun signIn(phone: String) = runBlocking {
        // body()!! throws if register gives no body.
        prefs.editAuth(SaveAccessToken(api.register(RegisterRequest("Front desk", phone, "robolectric")).body()!!))
        api.sendOtp(false)
        api.checkOtp(CodeRequest(backend.lastCode(phone)))
    }

    @Test
    fun startInjectsTheWorkerFactoryAndSchedulesTheSync() {
        // Two lookups give the same object, so the component holds a single database.
        assertSame(component.databaseProvider.get(), component.databaseProvider.get())
        // single() fails unless exactly one unique work named sync_worker exists, enqueued by the
        // app's start.
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)
    }

    @Test
    fun syncSendsOrdersSinceLastSyncAndAdvancesIt() = runBlocking<Unit> {
        val since = System.currentTimeMillis() - 60_000
        prefs.edit(LocalUserPreferencesSetter(since))
        val orders = component.getOrderDao()
        // One order is placed a second before the sync time and one a second after; only the later
        // one, with its Tea item, should be sent.
        orders.insertOrder(Order(0, 999, Date(since - 1000)))
        val id = orders.insertOrder(Order(0, 500, Date(since + 1000))).toInt()
        component.databaseProvider.get().getOrderItemDao().insertItem(OrderItem("Tea", 250, 1, 2, id))

        assertEquals(Result.success(), worker<SyncOrdersWorker>().doWork()) // refused (no token): kept
        assertEquals(since, prefs.receiptText().lastSyncTime)
        signIn("+201000000011")
        assertEquals(Result.success(), worker<SyncOrdersWorker>().doWork())
        // single() also proves the older order, priced 999, was not sent.
        val sent = backend.orders("+201000000011").single().asJsonObject
        assertEquals(500 to "Tea", sent["totalPrice"].asInt to sent["orderItems"].asJsonArray[0].asJsonObject["name"].asString)
        assertTrue(prefs.receiptText().lastSyncTime!! > since)
    }

    @Test
    fun logoIsCompressedCachedAndDeleted() = runBlocking<Unit> {
        // A Proxy stands in for the printer, and every method on it returns the string "80".
        ReceiptPrinter.printer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Printer::class.java)) { _, _, _ -> "80" } as Printer
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked 600 by 300 image is passed as a file URI under IMAGE_URL; the worker writes
        // logo.png into the cache and stores its path.
        assertEquals(Result.success(), worker<ImageCompressorWorker>(workDataOf("IMAGE_URL" to Uri.fromFile(picked).toString())).doWork())
        val logo = File(app.cacheDir, "logo.png")
        assertEquals(logo.absolutePath, prefs.receiptText().logoPath)

        assertEquals(Result.success(), worker<ImageCachingWorker>().doWork())
        // The cached logo is 400 by 200, which keeps the 2:1 shape of the 600 by 300 source.
        assertEquals(400 to 200, AppGlobals.logoBitmap.width to AppGlobals.logoBitmap.height)

        assertEquals(Result.success(), worker<ImageDeleteWorker>().doWork())
        assertFalse(logo.exists())
        assertNull(prefs.receiptText().logoPath)
        assertNull(AppGlobals.logoBitmap)
        assertEquals(Result.failure(), worker<ImageCachingWorker>().doWork()) // nothing cached
        // The printer is a static, so the proxy is cleared for later tests.
        ReceiptPrinter.printer = null
    }
}
