@file:JvmName("PreferencesStorage")

package storage

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Writes value as JSON under key, in the form AppScheduler and AppPreferences read back.
 */
fun SharedPreferences.save(key: String, value: Any?) {
    edit().putString(key, Gson().toJson(value)).apply()
}
