package com.cyvelin.cashier.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.SingletonComponentImpl
import app.session.sync.UserRepository
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.model.local.AppDatabase
import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.services.ServicesFragment
import com.cyvelin.cashier.ui.splash.SplashActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import views.ListItemView
import java.time.Duration

/**
 * A signed-in start for screen tests: the backend stand-in, an account signed in against it (stored the
 * way the verify screen stores it), and the launcher's route on to the shell (or the managers' screen).
 */
class ShellKit(trial: Duration = Duration.ofDays(14)) : AutoCloseable {
    val backend = BackendStandIn(0, trial).also { System.setProperty("cashier.api.url", it.url()) }
    val phone = "07801234567"
    val prefs = VmTestKit.prefs()

    init {
        runBlocking {
            val users = UserRepository(VmTestKit.api(backend.url(), prefs), prefs)
            users.register(RegisterRequest("android-id", phone, "robolectric")).collect()
            users.sendOtp(false).collect()
            users.checkOtp(backend.lastCode(phone)).collect()
        }
    }

    /** Starts the launcher and returns the intent of the activity it goes on to. */
    fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!
    }

    /** The shell, started the way the launcher starts it (with a manager: as the managers' login starts it). */
    fun main(manager: Manager? = null): MainActivity {
        val intent = launch()
        check(intent.component!!.className == MainActivity::class.java.name) { "launcher went to $intent" }
        manager?.let { intent.putExtra("MANAGER_TAG", it) }
        return start(MainActivity::class.java, intent)
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Starts an activity that close() ends. */
    fun <T : Activity> build(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it; idle() }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T = build(type, intent).get()

    /** Ends the activities started here too, so their screens stop listening to the app's shared event channels. */
    override fun close() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        backend.close()
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun nav(activity: Activity): NavController = navHost(activity).navController

        /** Opens an entry of the services tab by its name, as a tap on the bottom bar and the entry does. */
        fun service(activity: Activity, name: Int) {
            activity.findViewById<View>(R.id.servicesFragment)!!.performClick()
            idle()
            val grid = (current(activity) as ServicesFragment).gridLayout
            grid.children.mapNotNull { (it as? ListItemView)?.binding }.single { it.name.text == activity.getString(name) }.layoutContent!!.performClick()
            idle()
        }

        /** The fragment the activity's nav host shows now. */
        fun current(activity: Activity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!

        /** The app's own database (the singleton component's). */
        fun db(): AppDatabase = ((RuntimeEnvironment.getApplication() as Cashier).generatedComponent() as SingletonComponentImpl).databaseProvider.get()

        /** The view under root showing text, if any. */
        fun find(root: View, text: String): View? = when {
            root is TextView && root.text.toString() == text -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
            else -> null
        }

        /** Taps the view showing text (or the nearest clickable view around it), then idles. */
        fun tap(root: View, text: String) {
            var view = find(root, text) ?: error("no \"$text\" shown")
            while (!view.isClickable) view = view.parent as View
            view.performClick()
            idle()
        }

        /** The rows a query reads through the app's database, each as its columns' values. */
        fun rows(sql: String): List<List<Any?>> = db().openHelper.readableDatabase.query(sql).use { c ->
            List(c.count) { c.moveToNext(); List(c.columnCount) { i -> if (c.getType(i) == 3) c.getString(i) else if (c.isNull(i)) null else c.getLong(i) } }
        }

        /** The texts a view shows, itself and its children's, in order. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOf()
        }

        private fun navHost(activity: Activity) = (activity as androidx.fragment.app.FragmentActivity)
            .supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
    }
}
