package com.cyvelin.cashier.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.Room
import app.api.CashierApi
import app.data.AuthInterceptor
import app.modules.ApplicationModule
import app.preferences.AppScheduler
import com.cyvelin.cashier.model.local.AppDatabase
import kotlinx.coroutines.DisposableHandle
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What the view models get from the singleton component, built the same way for tests. */
object VmTestKit {
    fun prefs() = AppScheduler(RuntimeEnvironment.getApplication())

    /** The API on the given base URL (the backend stand-in's), carrying the stored token. */
    fun api(baseUrl: String, prefs: AppScheduler): CashierApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(CashierApi::class.java)

    fun db(): AppDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "cashier_database")
        .addMigrations(
            ApplicationModule.MIGRATION_1_2, ApplicationModule.MIGRATION_2_3, ApplicationModule.MIGRATION_3_4,
            ApplicationModule.MIGRATION_4_5, ApplicationModule.MIGRATION_5_6, ApplicationModule.MIGRATION_6_7,
            ApplicationModule.MIGRATION_7_8, ApplicationModule.MIGRATION_8_9, ApplicationModule.MIGRATION_9_10,
            ApplicationModule.MIGRATION_10_11,
        ).allowMainThreadQueries().build()

    /** Runs the main looper (viewModelScope's thread) until done() holds, or fails after 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A liveData {} block's scope that keeps what is emitted. */
    class Emitted<T> : LiveDataScope<T> {
        val values = mutableListOf<T>()
        override suspend fun emit(value: T) {
            values += value
        }
        override suspend fun emitSource(source: LiveData<T>): DisposableHandle = error("not used")
        override val latestValue: T? get() = values.lastOrNull()
    }
}
