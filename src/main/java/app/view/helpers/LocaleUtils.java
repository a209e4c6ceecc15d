package app.view.helpers;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the user picked to a context (ViewBindingActivity.attachBaseContext).
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** Returns a context whose resources use locale; the locale also becomes the default. */
    public static Context wrap(Context context, Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
