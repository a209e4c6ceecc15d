package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app-wide preferences, kept as JSON under "APP_PREFERENCES" in the "APP_PREFERENCES" file:
 * the chosen language, null until one is chosen. init runs once at application start.
 */
public final class AppPreferences {
    public static SharedPreferences sharedPreferences;

    public String language;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * A fresh copy read from the file each call; changes are kept only once saved back under
     * "APP_PREFERENCES".
     */
    public static AppPreferences getInstance() {
        SharedPreferences preferences = sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        AppPreferences appPreferences = new Gson().fromJson(preferences.getString("APP_PREFERENCES", null), AppPreferences.class);
        return appPreferences == null ? new AppPreferences() : appPreferences;
    }
}
