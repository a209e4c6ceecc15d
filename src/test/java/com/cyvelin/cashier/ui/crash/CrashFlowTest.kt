/*
 * Seeds one expense and crashes a background thread, then checks that the crash screen was started
 * and the process marked killed. It then checks that the crash screen's export button writes a
 * database holding the seeded row to the document the picker returns.
 */
package com.cyvelin.cashier.ui.crash

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Process
import android.view.View
import app.di.SingletonComponentImpl
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.model.local.models.Expense
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A crash anywhere in the app opens the crash screen, which exports the database to a document. */
@RunWith(RobolectricTestRunner::class)
class CrashFlowTest {
    private val app = RuntimeEnvironment.getApplication() as Cashier

    @Test
    fun aCrashOpensTheCrashScreenAndItExportsTheDatabase() {
        // Written straight through the app's DAO so the exported copy has a row to find.
        runBlocking { (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get().getExpenseDao().insert(Expense(1000, "Rent")) }
        // Drains the activity starts queued so far, so the next one read is the crash screen's.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Thrown on its own thread and joined, so the uncaught-exception handling has run before
        // the checks.
        Thread { throw IllegalStateException("crash") }.apply { start(); join() }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, started.component!!.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // Built from the intent the app started, so its extras reach the crash screen.
        val crash = Robolectric.buildActivity(CrashActivity::class.java, started).setup().get()
        crash.findViewById<View>(R.id.btn_export)!!.performClick()
        val picker = shadowOf(crash).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // A plain file URI is returned as the picked document so the copy can be opened with
        // SQLite afterwards.
        val out = File(app.cacheDir, "export.db")
        shadowOf(crash).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        assertEquals("Backup completed", ShadowToast.getTextOfLatestToast())
        SQLiteDatabase.openDatabase(out.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM expenses", null).use { assertTrue(it.moveToFirst()); assertEquals("Rent", it.getString(0)) }
        }
    }
}
